// Stand-in for kotlin-reflect's KotlinType/UnwrappedType: wraps the kotlin.reflect KType it stands for.
package se

import kotlin.reflect.KType

open class o1_2(@JvmField val kType: KType) : ve.e_2 {
    /** arguments */
    fun u0(): List<e1_2> = kType.arguments.map(::e1_2)

    /** refine */
    fun B0(kotlinTypeRefiner: te.i): o1_2 = kotlinTypeRefiner.a(this) as o1_2

    override fun equals(other: Any?): Boolean = other is o1_2 && other.kType == kType
    override fun hashCode(): Int = kType.hashCode()
    override fun toString(): String = kType.toString()
}
