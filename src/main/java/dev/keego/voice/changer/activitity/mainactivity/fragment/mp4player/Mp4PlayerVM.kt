package dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dev.keego.voice.changer.model.MediaContentDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.mp4player.pollPlaybackPosition
import java.io.File

/**
 * The MP4 player: an ExoPlayer for the current file, its muted and playing flags and the playback
 * position (ms) while playing.
 */
class Mp4PlayerVM(application: Application) : AndroidViewModel(application) {
    val player: ExoPlayer = ExoPlayer.Builder(application).build()
    val isMuted = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)
    val positionState = MutableStateFlow(0L)
    var positionJob: Job? = null

    /** The file to play; setting it loads the file into the player. */
    val mediaStateFlow = MutableStateFlow<MediaContentDTO?>(null)
    val volumeFlow: Flow<Boolean> = isMuted
    val playbackStateFlow: Flow<Pair<Boolean, Long>> = combine(isPlaying, positionState) { playing, position -> playing to position }

    init {
        viewModelScope.launch {
            mediaStateFlow.filterNotNull().collect {
                player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(it.path))))
                player.prepare()
            }
        }
        // At the end of the file the player stops and goes back to the start.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    positionJob?.cancel(null)
                    positionJob = null
                    player.playWhenReady = false
                    player.seekTo(0L)
                    isPlaying.value = false
                    positionState.value = 0L
                }
            }
        })
    }

    /** Publishes the position every 20 ms until the job in positionJob is cancelled. */
    fun startPositionUpdates() {
        positionJob?.cancel(null)
        positionJob = viewModelScope.launch { pollPlaybackPosition(this@Mp4PlayerVM) }
    }

    override fun onCleared() {
        player.release()
    }
}
