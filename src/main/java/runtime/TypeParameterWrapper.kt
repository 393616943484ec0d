package runtime

import kotlin.reflect.KType

/** A type parameter: its [descriptor] lists the upper bounds. */
class TypeParameterWrapper(val descriptor: Descriptor) {
    class Descriptor(val upperBounds: List<KType>)
}
