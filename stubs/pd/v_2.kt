// Stand-in for kotlin-reflect's LazyJavaPackageScope: the scope of a Java package, owned by its fragment.
package pd

class v_2(@JvmField val o: q_2) {
    override fun toString(): String = "scope of ${o.g}"
}
