/*
 * Shows a plain alert with a title, the how-to steps text and an OK button; @JvmOverloads also
 * gives Java callers a no-argument constructor.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.keego.voicechanger.voiceeffects.soundeffects.R

/**
 * The how-to-use steps. Kind 0 is the general guide opened from the drawer.
 */
class HowToUseDialog @JvmOverloads constructor(private val kind: Int = 0) : DialogFragment() {
    /**
     * The OK button has no listener, so pressing it just dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.how_to_use)
            .setMessage(R.string.how_to_use_steps)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
