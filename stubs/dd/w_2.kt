// Stand-in for kotlin-reflect's FunctionDescriptor: wraps a function (or constructor) found through kotlin.reflect.
package dd

import kotlin.reflect.KFunction

class w_2(@JvmField val function: KFunction<*>) {
    override fun equals(other: Any?): Boolean = other is w_2 && other.function == function
    override fun hashCode(): Int = function.hashCode()
    override fun toString(): String = function.toString()
}
