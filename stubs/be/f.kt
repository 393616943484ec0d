// Stand-in for kotlin-reflect's Name: the simple name of a declaration.
package be

class f private constructor(private val a: String) {
    override fun equals(other: Any?): Boolean = other is f && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = a

    companion object {
        /** Name.identifier */
        @JvmStatic
        fun e(name: String): f = f(name)
    }
}
