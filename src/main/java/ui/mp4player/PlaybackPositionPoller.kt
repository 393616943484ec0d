/*
 * Polls the player every 20 ms and copies currentPosition into positionState only while it is
 * playing. It never returns by itself; cancellation ends it at delay.
 */
package ui.mp4player

import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerVM
import kotlinx.coroutines.delay

suspend fun pollPlaybackPosition(viewModel: Mp4PlayerVM) {
    while (true) {
        delay(20L)
        if (viewModel.player.isPlaying) {
            val position = viewModel.player.currentPosition
            viewModel.positionState.value = position
        }
    }
}
