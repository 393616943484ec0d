// Stand-in for kotlin-reflect's CloneableClassScope: the member scope of kotlin.Cloneable, owned by its class descriptor.
package cd

class a_2(@JvmField val storageManager: re.u_2, @JvmField val containingClass: dd.f) {
    override fun toString(): String = "scope of ${containingClass.fqName}"
}
