// Stand-in for kotlin-reflect's RuntimeTypeMapper: the JVM signature of a function, from its Java method or constructor.
package xc

import dd.w_2
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaMethod

object x1_2 {
    /** mapSignature */
    @JvmStatic
    fun c(function: w_2): Signature {
        // Unlike kotlin-reflect, which maps a function's signature from its descriptor and Kotlin
        // metadata, this stub reads it off the Java constructor or method that kotlin.reflect.jvm
        // finds, and throws when there is neither.
        val constructor = function.function.javaConstructor
        if (constructor != null) {
            return Signature("<init>", constructor.parameterTypes, Void.TYPE)
        }
        val method = function.function.javaMethod
            ?: throw KotlinReflectionInternalError("No JVM signature for ${function.function}")
        return Signature(method.name, method.parameterTypes, method.returnType)
    }

    class Signature(private val name: String, private val parameters: Array<Class<*>>, private val returnType: Class<*>) {
        /** asString, e.g. "plus(Ljava/lang/Object;)Ljava/lang/String;" */
        fun j(): String = parameters.joinToString("", "$name(", ")" + descriptor(returnType), transform = ::descriptor)

        override fun toString(): String = j()

        private fun descriptor(type: Class<*>): String = when {
            type == Void.TYPE -> "V"
            type == java.lang.Boolean.TYPE -> "Z"
            type == java.lang.Byte.TYPE -> "B"
            type == java.lang.Character.TYPE -> "C"
            type == java.lang.Short.TYPE -> "S"
            type == java.lang.Integer.TYPE -> "I"
            type == java.lang.Long.TYPE -> "J"
            type == java.lang.Float.TYPE -> "F"
            type == java.lang.Double.TYPE -> "D"
            type.isArray -> "[" + descriptor(type.componentType)
            else -> "L" + type.name.replace('.', '/') + ";"
        }
    }
}
