package p9

import androidx.fragment.app.Fragment

internal class ActivityStoreSupplier(private val fragment: Fragment, private val kind: Int) : () -> Any {
    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    private fun storeOf() = fragment.requireActivity().viewModelStore

    // Kinds 0, 2 and 4 supply the activity's store; any other kind supplies the fragment itself.
    override fun invoke(): Any = when (kind) {
        0, 2, 4 -> storeOf()
        else -> fragment
    }
}
