// Stand-in for kotlin-reflect's KTypeImpl: a KType over a type, with an optional computation of its Java type.
package xc

import java.lang.reflect.Type
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class o1_2(@JvmField val c_3: se.o1_2, @JvmField val computeJavaType: (() -> Type)?) : KType {
    /** javaType: null when no computation was given. */
    val javaType: Type? get() = computeJavaType?.invoke()

    override val classifier: KClassifier? get() = c_3.kType.classifier
    override val arguments: List<KTypeProjection> get() = c_3.kType.arguments
    override val isMarkedNullable: Boolean get() = c_3.kType.isMarkedNullable
    override val annotations: List<Annotation> get() = c_3.kType.annotations

    override fun equals(other: Any?): Boolean = other is o1_2 && other.c_3 == c_3
    override fun hashCode(): Int = c_3.hashCode()
    override fun toString(): String = c_3.toString()
}
