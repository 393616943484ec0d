// Stand-in for kotlin-reflect's ClassDescriptor: a class known by its fully qualified name.
package dd

import se.g0_2

open class f(override val fqName: String) : k_2 {
    /** defaultType: the class's type, its type parameters star-projected. */
    open fun g(): g0_2 = g0_2.of(fqName)

    override fun toString(): String = "class $fqName"
}
