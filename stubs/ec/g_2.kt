// Stand-in for kotlin.Lazy: a lazily computed value, computed once on first read.
package ec

open class g_2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
