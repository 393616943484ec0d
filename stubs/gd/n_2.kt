// Stand-in for kotlin-reflect's ClassDescriptorImpl: a class built from its parts, then given its scope and constructors.
package gd

import be.f
import dd.a0_2
import dd.k_2

class n_2(
    @JvmField val containingDeclaration: k_2,
    @JvmField val name: f,
    @JvmField val modality: a0_2,
    /** ClassKind, unboxed by R8 (ordinal + 1; 2 = INTERFACE). */
    @JvmField val kind: Int,
    @JvmField val supertypes: List<*>,
    @JvmField val storageManager: re.u_2,
) : dd.f(if (containingDeclaration.fqName.isEmpty()) name.toString() else containingDeclaration.fqName + "." + name) {
    var memberScope: cd.a_2? = null
        private set
    var constructors: Set<*> = emptySet<Any?>()
        private set
    var primaryConstructor: Any? = null
        private set

    /** initialize */
    fun u0(scope: cd.a_2, constructors: Set<*>, primaryConstructor: Any?) {
        memberScope = scope
        this.constructors = constructors
        this.primaryConstructor = primaryConstructor
    }
}
