package app.ui

import androidx.lifecycle.viewModelScope
import app.collect.AppContextProvider
import app.collect.StateCollector
import app.media.AudioMediaStore
import app.media.VideoMediaStore
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.MediaItem

/**
 * The select-file screen's state: every audio and video file of the media store (newest first),
 * the search text, and the toolbar mode (0 plain, 1 searching).
 */
class SelectFileVM : BaseViewModel() {
    val files = MutableStateFlow<List<MediaItem>>(emptyList())
    val query = Query()
    val mode = MutableStateFlow(0)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val context = AppContextProvider.getContext()
            val audios = AudioMediaStore.listAudios(context, AudioMediaStore.audioUri, arrayOf("%"))
            @Suppress("UNCHECKED_CAST")
            val videos = VideoMediaStore.INSTANCE.listVideos(context, VideoMediaStore.videoUri, arrayOf("%")) as List<MediaItem>
            files.value = (audios + videos).sortedByDescending { it.dateModified }
        }
        viewModelScope.launch { mode.collect(StateCollector(this@SelectFileVM, 6)) }
    }

    /** The search text: a flow of it, whose value can be set. */
    class Query(private val state: MutableStateFlow<String> = MutableStateFlow("")) : Flow<String> by state {
        var value: String
            get() = state.value
            set(text) {
                state.value = text
            }
    }

    /** Leaving search mode drops the search text, so the whole list shows again. */
    fun onIndexChanged(index: Int) {
        if (index == 0) {
            query.value = ""
        }
    }
}
