// Stand-in for a kotlin-reflect class-literal value: a class name resolved to its KClass on demand.
package resolve

import kotlin.reflect.KClass

class ResolverHolder(val classResolver: ClassResolver, val classLiteralValue: String) {

    /** Resolves class names through a class loader. */
    class ClassResolver(private val classLoader: ClassLoader) {
        fun resolve(className: String): Resolved = Resolved(Class.forName(className, false, classLoader).kotlin)
    }

    class Resolved(private val value: KClass<*>) {
        fun resolvedValue(): KClass<*> = value
    }
}
