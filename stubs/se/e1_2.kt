// Stand-in for kotlin-reflect's TypeProjection: wraps a kotlin.reflect KTypeProjection.
package se

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.full.createType

class e1_2(@JvmField val projection: KTypeProjection) {
    /** isStarProjection */
    fun b(): Boolean = projection.variance == null

    /** The projected type; for a star, its upper bound kotlin.Any?. */
    val type: o1_2
        get() = o1_2(projection.type ?: Any::class.createType(nullable = true))

    /** projectionKind (ordinal 0, 1, 2 = invariant, in, out); a star counts as out. */
    fun c(): KVariance = projection.variance ?: KVariance.OUT

    override fun toString(): String = projection.toString()
}
