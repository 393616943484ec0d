/*
 * Shows a delete confirmation for a list of saved files. On the positive button, it starts one
 * delete per file through the media store that matches the file's type. All the deletes share one
 * countdown callback; Cancel has no listener and only dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.feature.Callback
import app.media.AudioMediaStore
import app.media.ImageMediaStore
import app.media.MediaType
import app.media.VideoMediaStore
import com.keego.voicechanger.voiceeffects.soundeffects.R
import model.MediaItem

/**
 * Asks before deleting the files from the media store (and disk). onDone runs once every file is
 * gone; a file that cannot be deleted runs onFail.
 */
class DeleteMediaDialog(
    private val onFail: () -> Unit,
    private val onDone: () -> Unit,
    private val items: List<MediaItem>,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        return AlertDialog.Builder(activity)
            .setTitle(R.string.delete_title)
            .setMessage(getString(R.string.delete_message, items.size))
            .setPositiveButton(R.string.delete) { _, _ ->
                var remaining = items.size
                // remaining starts at the file count, and each call of deleted lowers it by one.
                // onDone runs on the call that reaches 0, so 3 files need 3 calls. With an empty
                // list the loop never runs and onDone is never called.
                val deleted = object : Callback {
                    override fun invoke() {
                        remaining--
                        if (remaining == 0) onDone()
                    }
                }
                // The deletes are started one after another without being awaited here, so the
                // shared counter, not the end of the loop, decides when onDone runs.
                for (item in items) {
                    when (item.type) {
                        MediaType.AUDIO -> AudioMediaStore.delete(item.id, activity, deleted, onFail)
                        MediaType.VIDEO -> VideoMediaStore.INSTANCE.delete(item.id, activity, deleted, onFail)
                        MediaType.IMAGE -> ImageMediaStore.INSTANCE.delete(item.id, activity, deleted, onFail)
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
