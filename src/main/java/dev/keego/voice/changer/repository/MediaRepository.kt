package dev.keego.voice.changer.repository

import dev.keego.voice.changer.model.MediaContentDTO
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The media file the player screens show.
 */
class MediaRepository {
    val currentMediaContent = MutableStateFlow<MediaContentDTO?>(null)
}
