/*
 * Wraps a KType and passes its classifier, arguments, nullability and annotations through
 * unchanged. It adds a Java type that is computed on each read and is null when no computation was
 * given.
 */
package runtime

import java.lang.reflect.Type
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/** A KType over [type], with an optional computation of its Java type. */
class TypeProjectionImpl(val type: KType, private val computeJavaType: (() -> Type)?) : KType {
    val javaType: Type? get() = computeJavaType?.invoke()

    override val classifier: KClassifier? get() = type.classifier
    override val arguments: List<KTypeProjection> get() = type.arguments
    override val isMarkedNullable: Boolean get() = type.isMarkedNullable
    override val annotations: List<Annotation> get() = type.annotations

    /**
     * Equality and hash use only the wrapped type, so two wrappers of the same type match even
     * when their Java-type computations differ.
     */
    override fun equals(other: Any?): Boolean = other is TypeProjectionImpl && other.type == type
    override fun hashCode(): Int = type.hashCode()
    override fun toString(): String = type.toString()
}
