// Stand-in for kotlin-reflect's NameResolver: the class names a metadata table refers to by index.
package yd

class f(private val qualifiedClassNames: List<String>) {
    /** getQualifiedClassName, dotted. */
    fun qualifiedClassName(index: Int): String = qualifiedClassNames[index]
}
