// Stand-in for kotlin-reflect's ReflectJavaPackage: a Java package known by its fully qualified name.
package jd

class b0_2(@JvmField val fqName: String) {
    override fun equals(other: Any?): Boolean = other is b0_2 && other.fqName == fqName
    override fun hashCode(): Int = fqName.hashCode()
    override fun toString(): String = "package $fqName"
}
