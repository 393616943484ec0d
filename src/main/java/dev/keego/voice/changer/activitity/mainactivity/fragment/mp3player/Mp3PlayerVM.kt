package dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player

import android.media.MediaPlayer
import androidx.lifecycle.viewModelScope
import app.player.pollPosition
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The MP3 player: one MediaPlayer (read as mediaPlayer and as player), the current file, the
 * playing flag (playing / playingState) and the position in ms while playing.
 */
class Mp3PlayerVM : BaseViewModel() {
    @JvmField
    val mediaPlayer = MediaPlayer()
    val player: MediaPlayer get() = mediaPlayer

    val playing = MutableStateFlow(false)

    @JvmField
    val playingState = playing
    val position = MutableStateFlow(0)

    /** The position poller of the current playback. */
    @JvmField
    var job: Job? = null

    /** The file to play; PlayerStateCollector kind 0 loads and starts each one. */
    val currentItem = MutableStateFlow<audio.MediaItem?>(null)

    fun onPlaybackStarted() {
        job?.cancel(null)
        job = viewModelScope.launch { pollPosition() }
    }

    /** Pauses a playing file, or resumes a paused one. */
    fun togglePlayback() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            playing.value = false
        } else if (currentItem.value != null) {
            mediaPlayer.start()
            // The poller counts on from here; a pause left it at 0.
            position.value = mediaPlayer.currentPosition
            playing.value = true
            onPlaybackStarted()
        }
    }

    override fun onCleared() {
        job?.cancel(null)
        mediaPlayer.release()
    }
}
