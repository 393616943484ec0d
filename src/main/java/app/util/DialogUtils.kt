package app.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object DialogUtils {
    /**
     * Shows the dialog even after the host's state is saved. A dialog already added is left as it
     * is.
     */
    @JvmStatic
    fun showAllowingStateLoss(dialog: DialogFragment, manager: FragmentManager, tag: String) {
        if (dialog.isAdded) return
        manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
    }
}
