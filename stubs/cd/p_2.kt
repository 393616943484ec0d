// Stand-in for kotlin-reflect's JvmBuiltInsCustomizer: holds the built-ins module and computes its settings once.
package cd

import dd.ModuleDescriptor

class p_2(
    @JvmField val moduleDescriptor: ModuleDescriptor,
    @JvmField val storageManager: re.u_2,
    settingsComputation: () -> Any?,
) {
    private val settings = storageManager.createLazyValue { settingsComputation() as j_2.Settings }

    /** settings */
    fun g(): j_2.Settings = settings.value
}
