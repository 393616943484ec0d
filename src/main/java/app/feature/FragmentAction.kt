package app.feature

import app.util.navigate
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityFrag

/**
 * Callbacks of the celebrity screen once a sample is ready: kind 2 opens the change-voice screen
 * with it, kind 3 closes the loading dialog. It is both a plain and a one-argument callback.
 */
class FragmentAction(private val fragment: CelebrityFrag, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.navigate(R.id.changeVoiceFrag)
            3 -> if (fragment.loadingDialog.isAdded) {
                fragment.childFragmentManager.beginTransaction().remove(fragment.loadingDialog).commitAllowingStateLoss()
            }
        }
    }

    override fun invoke(result: Any?) = invoke()
}
