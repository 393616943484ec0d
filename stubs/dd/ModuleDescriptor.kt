// Stand-in for kotlin-reflect's ModuleDescriptor (not named by the app code, but reached through it): the module and its built-ins.
package dd

class ModuleDescriptor(private val builtIns: cd.j_2) : k_2 {
    override val fqName: String get() = ""

    /** builtIns */
    fun d(): cd.j_2 = builtIns

    override fun toString(): String = "module <built-ins>"
}
