// Stand-in for kotlin-reflect's JvmBuiltInClassDescriptorFactory: the module and how to find the declaration that contains kotlin.Cloneable.
package cd

import dd.ModuleDescriptor

class g_2(
    @JvmField val a: ModuleDescriptor,
    @JvmField val b: (ModuleDescriptor) -> Any?,
) {
    companion object {
        /** CLONEABLE_NAME */
        @JvmField
        val g: be.f = be.f.e("Cloneable")

        /** CLONEABLE_CLASS_ID, as a dotted fully qualified name */
        @JvmField
        val h: String = "kotlin.Cloneable"
    }
}
