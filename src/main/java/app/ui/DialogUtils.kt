package app.ui

import android.app.Dialog

object DialogUtils {
    /**
     * Dismisses a dialog that is showing; a dialog whose window is already gone is left alone.
     */
    @JvmStatic
    fun dismissSafely(dialog: Dialog) {
        if (!dialog.isShowing) return
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window was detached in the meantime.
        }
    }
}
