/*
 * Collects playbackStateFlow into a type 2 PlayerUpdateCollector, suspending for as long as the
 * flow keeps emitting.
 */
package ui.mp4player

import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag

suspend fun observePlaybackState(fragment: Mp4PlayerFrag) {
    fragment.viewModel().playbackStateFlow.collect(PlayerUpdateCollector(fragment, 2))
}
