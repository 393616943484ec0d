package dev.keego.voice.changer.model

import app.media.MediaType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A saved file as the My Work list shows it. Equality is by the file's data; isSelected is the
 * row's selection mark and is not part of it.
 */
data class MediaContentDTO(
    val id: Long,
    val name: String,
    val path: String,
    val type: MediaType,
    val duration: Long,
    val size: Long,
    val dateModified: Long,
) {
    val isSelected = MutableStateFlow(false)
}
