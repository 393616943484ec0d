package app.videosave

import app.util.navigateUp
import dev.keego.voice.changer.activitity.mainactivity.fragment.videosave.VideoSaveFrag

/**
 * Runs after the back interstitial of the video save screen (kind 0): goes back. It is both a plain
 * and a one-argument callback, so it fits either form of an ad's done callback.
 */
class VideoSaveBackAction(private val fragment: VideoSaveFrag, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.navigateUp()
        }
    }

    override fun invoke(result: Any?) = invoke()
}
