package app.startup

import android.content.DialogInterface

/**
 * "Keep Using" on the offline warning: closes the dialog and leaves the app running.
 */
class KeepUsingClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
