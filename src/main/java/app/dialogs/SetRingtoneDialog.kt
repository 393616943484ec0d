/*
 * On confirm, builds the file's content URI by appending its id to AudioMediaStore.audioUri. It
 * then sets that URI as the default ringtone through RingtoneManager and shows a short toast;
 * Cancel only dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.content.ContentUris
import android.media.RingtoneManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.media.AudioMediaStore
import com.keego.voicechanger.voiceeffects.soundeffects.R
import model.MediaItem

/** Asks, then makes the audio file the phone's default ringtone. */
class SetRingtoneDialog(private val item: MediaItem) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The application context is taken while the dialog is built. The click handler uses it,
        // so it does not need the fragment to still be attached.
        val context = requireContext().applicationContext
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.set_as_ringtone)
            .setMessage(getString(R.string.ringtone_message, item.name))
            .setPositiveButton(R.string.set_as_ringtone) { _, _ ->
                val uri = ContentUris.withAppendedId(AudioMediaStore.audioUri, item.id)
                // This writes a system setting, which needs the write-settings permission. Without
                // it the platform throws SecurityException, and the toast below is not shown.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
                Toast.makeText(context, R.string.ringtone_done, Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
