package dev.keego.voice.changer.activitity.mainactivity.fragment.mywork

import androidx.lifecycle.viewModelScope
import app.collect.AppContextProvider
import app.media.AudioMediaStore
import app.media.VideoMediaStore
import app.mywork.MyWorkFilter
import base.BaseViewModel
import dev.keego.voice.changer.model.MediaContentDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.MediaItem

/**
 * The saved files of the app (the audio and video rows of the media store under the app's own
 * folders), newest first, narrowed by the selected tab. Recordings are the files the record
 * screen names "Record_…" (audio) or "Video_…" (video); every other saved file was made with an
 * effect.
 */
class MyWorkVM : BaseViewModel() {
    val filterType = MutableStateFlow(MyWorkFilter.All)
    val selectionMode = MutableStateFlow(false)

    /** The same flow as selectionMode, so a value written there reads back at once. */
    val selectionModeState: StateFlow<Boolean> get() = selectionMode

    private val files = MutableStateFlow<List<MediaContentDTO>>(emptyList())

    val items: StateFlow<List<MediaContentDTO>> = combine(files, filterType) { list, filter ->
        when (filter) {
            MyWorkFilter.All -> list
            MyWorkFilter.Record -> list.filter { isRecording(it) }
            MyWorkFilter.ChangeEffect -> list.filterNot { isRecording(it) }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Leaving selection mode clears every mark.
        viewModelScope.launch {
            selectionMode.collect { selecting ->
                if (!selecting) files.value.forEach { it.isSelected.value = false }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // An unchanged file keeps its item, so the rows (which the lists do not rebind for an
            // equal item) and the selection marks stay on the items this list holds.
            val old = files.value
            files.value = load().map { fresh -> old.find { it == fresh } ?: fresh }
        }
    }

    private fun isRecording(item: MediaContentDTO): Boolean {
        val name = item.path.substringAfterLast('/')
        return name.startsWith("Record_") || name.startsWith("Video_")
    }

    private fun load(): List<MediaContentDTO> {
        val context = AppContextProvider.getContext()
        val folders = listOfNotNull(context.getExternalFilesDir(null), context.filesDir).map { it.absolutePath + "/%" }
        val rows = ArrayList<MediaItem>()
        for (folder in folders) {
            rows += AudioMediaStore.listAudios(context, AudioMediaStore.audioUri, arrayOf(folder))
            @Suppress("UNCHECKED_CAST")
            rows += VideoMediaStore.INSTANCE.listVideos(context, VideoMediaStore.videoUri, arrayOf(folder)) as List<MediaItem>
        }
        return rows.distinctBy { it.type to it.id }
            .sortedByDescending { it.dateModified }
            .map { MediaContentDTO(it.id, it.name ?: "", it.path, it.type, it.duration, it.size, it.dateModified) }
    }
}
