package app.recording

import android.widget.Toast
import app.media.VideoMediaStore
import com.keego.voicechanger.voiceeffects.soundeffects.R
import java.io.File

/**
 * Receives a finished video recording: adds it to the device's videos and tells the user.
 */
class RecordCameraCallback(fragment: RecordCameraFragment) : (File) -> Unit {
    private val context = fragment.requireContext().applicationContext

    override fun invoke(file: File) {
        VideoMediaStore.INSTANCE.insertVideo(context, file.path)
        Toast.makeText(context, context.getString(R.string.record_saved, file.name), Toast.LENGTH_SHORT).show()
    }
}
