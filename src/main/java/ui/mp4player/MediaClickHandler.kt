/*
 * Routes playback-screen events by a fixed type code. Types 0 and 1 take an ad result and pop the
 * back stack. Type 2 passes an interstitial for the back click with a type 1 handler as callback,
 * so leaving happens in that callback. Other types toggle sharing, mute and play, each logging its
 * event name twice: once directly and once through ClickLogTask on an IO coroutine.
 */
package ui.mp4player

import android.view.View
import androidx.navigation.fragment.findNavController
import app.coroutines.ScopeLauncher
import app.share.ShareUtils
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Types 0 and 1 react to the result of a shown ad, the other types to view clicks
class MediaClickHandler(val fragment: Mp4PlayerFrag, val type: Int) : (Any?) -> Unit {
    /**
     * invoke never sends types 0 or 1 here; a direct call with them would fall into the play
     * branch.
     */
    fun handleClick(view: View) {
        when (type) {
            2 -> {
                val interstitial = q7.c.d("scPlayAudio/Video_Back_CLICK", true)
                    .tracking()
                    .interstitial()
                b7.l_2.E(interstitial, fragment.requireActivity(), null, MediaClickHandler(fragment, 1), 14)
            }
            3 -> {
                ab.g_2.y(d4.a_2.a(), "scPlayVideo_CLICK_Share")
                ScopeLauncher.launch(CoroutineScope(Dispatchers.IO), ClickLogTask("scPlayVideo_CLICK_Share", null, null))
                fragment.viewModel()
                // The !! throws if no media content has been loaded yet.
                val mediaContent = fragment.activityViewModel.value.repository.currentMediaContent.value!!
                ShareUtils.share(x6.x0_2.b(), mediaContent.path)
            }
            4 -> {
                ab.g_2.y(d4.a_2.a(), "scPlayVideo_CLICK_Volume")
                ScopeLauncher.launch(CoroutineScope(Dispatchers.IO), ClickLogTask("scPlayVideo_CLICK_Volume", null, null))
                val viewModel = fragment.viewModel()
                val muted = viewModel.isMuted
                // The flag is flipped first, then the volume follows it: true gives 0.0, false
                // restores 1.0.
                muted.value = !muted.value
                viewModel.player.setVolume(if (muted.value) 0.0f else 1.0f)
            }
            else -> {
                ab.g_2.y(d4.a_2.a(), "scPlayVideo_CLICK_Play")
                ScopeLauncher.launch(CoroutineScope(Dispatchers.IO), ClickLogTask("scPlayVideo_CLICK_Play", null, null))
                val viewModel = fragment.viewModel()
                val playing = viewModel.isPlaying
                // Flipping first means play-when-ready always matches the new flag; pausing
                // cancels position updates and clears positionJob so no cancelled job is kept.
                playing.value = !playing.value
                viewModel.player.setPlayWhenReady(playing.value)
                if (playing.value) {
                    viewModel.startPositionUpdates()
                } else {
                    viewModel.positionJob?.cancel(null)
                    viewModel.positionJob = null
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0, 1 -> {
                // The cast throws ClassCastException if a result of another type arrives.
                p1 as y7.g_2
                fragment.findNavController().popBackStack()
            }
            else -> handleClick(p1 as View)
        }
    }

}
