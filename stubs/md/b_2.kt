// Stand-in for kotlin-reflect's JavaAnnotationDescriptor: an annotation known by its class's fully qualified name.
package md

class b_2(@JvmField val a: String) {
    override fun equals(other: Any?): Boolean = other is b_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = "@$a"
}
