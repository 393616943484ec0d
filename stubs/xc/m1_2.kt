// Stand-in for a KTypeImpl lambda: the Java type of the type argument at index.
package xc

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

class m1_2(@JvmField val type: o1_2, @JvmField val index: Int, @JvmField val parameterizedTypeArguments: Lazy<*>) : () -> Type {
    override fun invoke(): Type = when (val javaType = type.javaType) {
        // An array or a raw type.
        is Class<*> -> if (javaType.isArray) javaType.componentType else Any::class.java
        is GenericArrayType -> {
            if (index != 0) throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $type")
            javaType.genericComponentType
        }
        is ParameterizedType -> {
            // In Foo<out Bar> the Java type of the argument is "? extends Bar": take its bound.
            val argument = (parameterizedTypeArguments.value as List<*>)[index] as Type
            if (argument !is WildcardType) argument
            else argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
        }
        else -> throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $type")
    }
}
