package app.language

import app.util.navigateUp
import dev.keego.voice.changer.activitity.mainactivity.fragment.language.LanguageFrag

/**
 * Runs after the back interstitial of the language screen (kind 0): goes back. It is both a plain
 * and a one-argument callback, so it fits either form of an ad's done callback.
 */
class LanguageBackAction(private val fragment: LanguageFrag, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.navigateUp()
        }
    }

    override fun invoke(result: Any?) = invoke()
}
