// Stand-in for kotlin-reflect's SimpleType: a class type without flexibility.
package se

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.starProjectedType

open class g0_2(a: KType) : o1_2(a) {
    companion object {
        /** The default type of the class of that fully qualified name; an unresolved type when no such class exists. */
        @JvmStatic
        fun of(fqName: String): g0_2 =
            g0_2(cd.j_2.classFor(fqName)?.starProjectedType ?: UnresolvedType(fqName))
    }

    private class UnresolvedType(private val fqName: String) : KType {
        override val classifier: KClassifier? get() = null
        override val arguments: List<KTypeProjection> get() = emptyList()
        override val isMarkedNullable: Boolean get() = false
        override val annotations: List<Annotation> get() = emptyList()
        override fun equals(other: Any?): Boolean = other is UnresolvedType && other.fqName == fqName
        override fun hashCode(): Int = fqName.hashCode()
        override fun toString(): String = fqName
    }
}
