/*
 * Builds an alert dialog for one saved file whose message joins the file's formatted duration,
 * formatted size and path. Share passes the path to ShareUtils. Delete picks the media store by
 * the file's type and passes a callback that runs onChanged.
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
import app.share.ShareUtils
import com.keego.voicechanger.voiceeffects.soundeffects.R
import model.MediaItem
import utils.MediaFormat

/**
 * The details of one saved file (name, duration, size, path) with its options: share it, or
 * delete it (onChanged runs after the delete; a failed delete runs onFail).
 */
class MediaOptionsDialog(
    private val item: MediaItem,
    private val onChanged: () -> Unit,
    private val onFail: () -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // The pattern puts duration and size on one line, separated by a bar, and the path alone
        // on the next line.
        val details = "%s | %s\n%s".format(MediaFormat.formatDuration(item.duration), MediaFormat.formatSize(item.size), item.path)
        // Close has no listener, so it only dismisses.
        return AlertDialog.Builder(activity)
            .setTitle(item.name)
            .setMessage(details)
            .setPositiveButton(R.string.share) { _, _ -> ShareUtils.share(activity, item.path) }
            .setNeutralButton(R.string.delete) { _, _ ->
                val deleted = object : Callback {
                    // Wraps onChanged as the Callback type the stores take; onFail is passed to
                    // the store unchanged.
                    override fun invoke() = onChanged()
                }
                // One delete per file, sent to the store that item.type selects among AUDIO, VIDEO
                // and IMAGE.
                when (item.type) {
                    MediaType.AUDIO -> AudioMediaStore.delete(item.id, activity, deleted, onFail)
                    MediaType.VIDEO -> VideoMediaStore.INSTANCE.delete(item.id, activity, deleted, onFail)
                    MediaType.IMAGE -> ImageMediaStore.INSTANCE.delete(item.id, activity, deleted, onFail)
                }
            }
            .setNegativeButton(R.string.close, null)
            .create()
    }
}
