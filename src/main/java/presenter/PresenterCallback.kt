package presenter

import androidx.navigation.fragment.findNavController
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityFrag

/**
 * Runs after the celebrity screen's interstitial, whatever its outcome: leaves the screen.
 */
class PresenterCallback(val frag: CelebrityFrag, val kind: Int) : (Any?) -> Unit {
    override fun invoke(outcome: Any?) {
        frag.findNavController().navigateUp()
    }
}
