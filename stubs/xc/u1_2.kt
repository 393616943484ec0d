// Stand-in for two R8-merged top-level helpers: kotlin-reflect's findNonGenericClassAcrossDependencies and kotlinx.coroutines' CoroutineScope(context).
package xc

import dd.ModuleDescriptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object u1_2 {
    /** The module's class of that fully qualified name, else the placeholder from notFoundClasses. */
    @JvmStatic
    fun L(module: ModuleDescriptor, classId: String, notFoundClasses: c6.x_2): dd.f =
        if (cd.j_2.classFor(classId) != null) module.d().i(classId) else notFoundClasses.mockClass(classId)

    /** CoroutineScope(context) */
    @JvmStatic
    fun e(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
