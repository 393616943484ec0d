package files

import android.app.Application
import app.media.AudioMediaStore
import app.media.VideoMediaStore

object FileHelper {
    private val videoExtensions = setOf("mp4", "3gp", "webm", "mkv", "mov")

    /**
     * Makes a saved file known to the media store: a video file goes to the video collection, any
     * other file to the audio collection. A file already there is left as it is.
     */
    @JvmStatic
    fun handlePath(application: Application, path: String) {
        if (path.substringAfterLast('.', "").lowercase() in videoExtensions) {
            VideoMediaStore.INSTANCE.findVideo(application, VideoMediaStore.videoUri, path)
        } else {
            AudioMediaStore.findAudio(application, path)
        }
    }
}
