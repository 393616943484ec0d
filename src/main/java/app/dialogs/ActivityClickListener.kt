package app.dialogs

import android.app.Activity
import android.content.DialogInterface

/**
 * Dialog button that acts on the activity: kind 3 quits it.
 */
class ActivityClickListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            3 -> activity.finish()
        }
    }
}
