package app.onboarding

import dev.keego.voice.changer.activitity.onboarding.OnBoardingActivity

/**
 * Runs after the exit interstitial of onboarding (kind 0): closes the activity. It is both a plain
 * and a one-argument callback, so it fits either form of an ad's done callback.
 */
class OnBoardingExitAction(private val activity: OnBoardingActivity, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
        }
    }

    override fun invoke(result: Any?) = invoke()
}
