/*
 * Collects volumeFlow into a type 1 PlayerUpdateCollector, suspending the caller meanwhile.
 */
package ui.mp4player

import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag

suspend fun observeVolumeState(fragment: Mp4PlayerFrag) {
    fragment.viewModel().volumeFlow.collect(PlayerUpdateCollector(fragment, 1))
}
