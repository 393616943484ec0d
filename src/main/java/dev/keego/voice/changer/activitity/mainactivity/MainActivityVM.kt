package dev.keego.voice.changer.activitity.mainactivity

import base.BaseMainViewModel
import dev.keego.voice.changer.repository.LanguageRepository
import dev.keego.voice.changer.repository.MediaRepository
import dev.keego.voice.changer.repository.RecordRepository
import model.MediaItem

/**
 * The view model the screens of MainActivity share. transMyWorkToMp3Player and
 * transMyWorkToMp4Player carry the playlist and the chosen item from My Work to a player.
 */
class MainActivityVM(
    @JvmField val repository: MediaRepository,
    @JvmField val recordRepository: RecordRepository,
    @JvmField val languageRepository: LanguageRepository,
) : BaseMainViewModel() {
    val transMyWorkToMp3Player = MediaTransfer()
    val transMyWorkToMp4Player = MediaTransfer()

    class MediaTransfer {
        var mediaContents: List<MediaItem> = emptyList()
        var currentMediaContent: MediaItem? = null
    }
}
