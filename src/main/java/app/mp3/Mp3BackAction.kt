package app.mp3

import app.util.navigateUp
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerFrag

/**
 * Runs after the back interstitial of the MP3 player screen (kind 0): goes back. It is both a plain
 * and a one-argument callback, so it fits either form of an ad's done callback.
 */
class Mp3BackAction(private val fragment: Mp3PlayerFrag, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.navigateUp()
        }
    }

    override fun invoke(result: Any?) = invoke()
}
