/*
 * Suspends while collecting mediaStateFlow into a type 0 PlayerUpdateCollector, until the flow
 * ends or the coroutine is cancelled.
 */
package ui.mp4player

import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag

suspend fun observeMediaState(fragment: Mp4PlayerFrag) {
    fragment.viewModel().mediaStateFlow.collect(PlayerUpdateCollector(fragment, 0))
}
