// Stand-in for an R8-merged top-level helper: kotlin-reflect's findNonGenericClassAcrossDependencies.
package xc

import dd.ModuleDescriptor

object u1_2 {
    /** The module's class of that fully qualified name, else the placeholder from notFoundClasses. */
    @JvmStatic
    fun L(module: ModuleDescriptor, classId: String, notFoundClasses: c6.x_2): dd.f =
        if (cd.j_2.classFor(classId) != null) module.d().i(classId) else notFoundClasses.mockClass(classId)
}
