package app.audio

import android.media.MediaMetadataRetriever
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.media.MediaType
import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The audio file the change-voice screen works on: its path and its duration in milliseconds.
 */
open class AudioConstants {
    companion object {
        @JvmField
        var path: String = ""

        @JvmField
        var duration: Long = 0L

        /** Makes [path] the file to work on. */
        @JvmStatic
        fun prepare(path: String) {
            this.path = path
        }

        /**
         * Shows [loading] while the duration of the prepared file is read, then closes it through
         * [onLoaded], opens the editor through [onReady] and reports the media type to [onResult].
         */
        @JvmStatic
        fun start(
            type: MediaType,
            loading: DialogFragment,
            scope: CoroutineScope,
            activity: MainActivity,
            fragmentManager: FragmentManager,
            onReady: () -> Unit,
            onLoaded: () -> Unit,
            onResult: (Any?) -> Unit,
        ) {
            if (!loading.isAdded) loading.show(fragmentManager, loading.javaClass.name)
            scope.launch {
                duration = withContext(Dispatchers.IO) { readDuration(path) }
                onLoaded()
                onReady()
                onResult(type)
            }
        }

        private fun readDuration(path: String): Long {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } finally {
                retriever.release()
            }
        }
    }
}
