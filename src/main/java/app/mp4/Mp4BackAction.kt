package app.mp4

import app.util.navigateUp
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag

/**
 * Runs after the back interstitial of the MP4 player screen (kind 0): goes back. It is both a plain
 * and a one-argument callback, so it fits either form of an ad's done callback.
 */
class Mp4BackAction(private val fragment: Mp4PlayerFrag, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.navigateUp()
        }
    }

    override fun invoke(result: Any?) = invoke()
}
