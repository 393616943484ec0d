// Stand-in for kotlin-reflect's LazyJavaPackageFragment: the descriptor of a Java package.
package pd

class q_2(@JvmField val outerContext: t.i, @JvmField val jPackage: jd.b0_2) : dd.k_2 {
    /** fqName */
    @JvmField
    val g: String = jPackage.fqName

    override val fqName: String get() = g

    override fun toString(): String = "Lazy Java package fragment: $g"
}
