// Stand-in for kotlin-reflect's LazyJavaResolverContext (R8 name t.i): the components, type-parameter resolver and default type qualifiers a Java class is resolved with.
package t

class i(@JvmField val a: od.a_2, @JvmField val b: od.h_2, @JvmField val c: Lazy<Any?>) {
    /** The default type qualifiers, read through the same lazy value as c. */
    @JvmField
    val d: Lazy<Any?> = c

    /** module */
    fun a(): dd.ModuleDescriptor = a.o
}
