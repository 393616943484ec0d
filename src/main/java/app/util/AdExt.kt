package app.util

import android.app.Activity
import app.fullscreen.AdShower
import dev.keego.haki.ads.fullscreen.FullscreenAdRequest

/**
 * Shows the request's full-screen ad, then runs the action whatever the ad's outcome.
 */
fun FullscreenAdRequest.show(activity: Activity, action: () -> Unit) {
    AdShower.show(this, activity) { action() }
}
