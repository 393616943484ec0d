package wrapper

/** A [Value] that wraps another value; [unwrap] gives it back. */
class WrappedValue(private val value: Any?) : Value {
    fun unwrap(): Any? = value

    override fun equals(other: Any?): Boolean = other is WrappedValue && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "WrappedValue($value)"
}
