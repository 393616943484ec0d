// Stand-in for a KTypeImpl lambda: the Java type arguments of the type's Java type (id 0, the only one used).
package xc

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class n1_2(@JvmField val type: o1_2, @JvmField val id: Int) : () -> List<Type> {
    override fun invoke(): List<Type> {
        val javaType = type.javaType as? ParameterizedType ?: return emptyList()
        // Arguments of the outer classes come after the class's own ones.
        return generateSequence(javaType) { it.ownerType as? ParameterizedType }
            .flatMap { it.actualTypeArguments.asSequence() }
            .toList()
    }
}
