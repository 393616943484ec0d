// Stand-in for kotlin-reflect's Annotations: the annotations on a declaration.
package ed

class i(private val list: List<md.b_2>) : Iterable<md.b_2> {
    override fun iterator(): Iterator<md.b_2> = list.iterator()
    override fun toString(): String = list.toString()
}
