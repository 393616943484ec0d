package app.files

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.dispatch.DispatchLambda
import app.media.AudioMediaStore
import app.media.MediaType
import app.media.VideoMediaStore
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.InputHandler
import java.io.File

/** File actions of the My Work screen, on the file set with setCurrentPath. */
object FileActions {
    private var currentPath: String? = null

    fun setCurrentPath(path: String) {
        currentPath = path
    }

    /**
     * Asks for a new name for the current file and renames it in the media store (keeping its
     * extension). The new name then goes to renamer; a failed rename runs onFail. The dialog is
     * shown over the activity; fragmentManager is the screen's, whose state must not be saved.
     */
    fun renameCurrentFile(
        type: MediaType,
        renamer: InputHandler,
        scope: LifecycleCoroutineScope,
        activity: MainActivity,
        fragmentManager: FragmentManager,
        onFail: () -> Unit,
    ) {
        val path = currentPath ?: return
        if (fragmentManager.isStateSaved) return
        val file = File(path)
        val input = EditText(activity)
        input.setText(file.nameWithoutExtension)
        AlertDialog.Builder(activity)
            .setTitle(R.string.rename)
            .setView(input)
            .setPositiveButton(R.string.rename) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isEmpty()) {
                    onFail.invoke()
                    return@setPositiveButton
                }
                val newName = if (file.extension.isEmpty()) name else "$name.${file.extension}"
                scope.launch {
                    if (type == MediaType.VIDEO) {
                        val row = withContext(Dispatchers.IO) { VideoMediaStore.INSTANCE.findVideo(activity, VideoMediaStore.videoUri, path) }
                        VideoMediaStore.INSTANCE.rename(row.id, activity, newName, DispatchLambda(3, renamer, newName), onFail)
                    } else {
                        val row = withContext(Dispatchers.IO) { AudioMediaStore.findAudio(activity, path) }
                        AudioMediaStore.rename(row.id, activity, newName, DispatchLambda(3, renamer, newName), onFail)
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
