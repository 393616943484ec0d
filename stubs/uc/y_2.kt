// Stand-in for kotlin.reflect.KTypeProjection (R8 name uc.y_2): a variance and a type, or the star projection c.
package uc

import kotlin.reflect.KType
import kotlin.reflect.KVariance

data class y_2(val variance: KVariance?, val type: KType?) {
    override fun toString(): String = when (variance) {
        null -> "*"
        KVariance.INVARIANT -> type.toString()
        KVariance.IN -> "in $type"
        KVariance.OUT -> "out $type"
    }

    companion object {
        /** The star projection. */
        @JvmField
        val c = y_2(null, null)
    }
}
