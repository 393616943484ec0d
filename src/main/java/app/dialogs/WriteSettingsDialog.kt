package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.keego.voicechanger.voiceeffects.soundeffects.R

/**
 * Explains that setting a ringtone needs the write-settings permission. Allow runs onAllow (which
 * opens the system page); Cancel runs onDeclined.
 */
class WriteSettingsDialog(
    private val onAllow: () -> Unit,
    private val onDeclined: () -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.set_as_ringtone)
            .setMessage(R.string.write_settings_message)
            .setPositiveButton(R.string.allow) { _, _ -> onAllow() }
            .setNegativeButton(R.string.cancel) { _, _ -> onDeclined.invoke() }
            .create()
}
