package wrapper

/** A value a provider hands out; a [WrappedValue] carries another value inside. */
interface Value
