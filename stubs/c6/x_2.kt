// Stand-in for kotlin-reflect's NotFoundClasses: makes a placeholder class descriptor for a class the module does not hold.
package c6

import dd.ModuleDescriptor

class x_2(@JvmField val storageManager: re.u_2, @JvmField val module: ModuleDescriptor) {
    private val classes = HashMap<String, dd.f>()

    /** getClass: one placeholder per fully qualified name. */
    fun mockClass(fqName: String): dd.f = classes.getOrPut(fqName) { dd.f(fqName) }
}
