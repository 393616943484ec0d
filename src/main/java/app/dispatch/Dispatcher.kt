package app.dispatch

import app.tracking.AppTracker

/**
 * Ad placements under this name; hands on to AppTracker.placement.
 */
object Dispatcher {
    fun track(name: String, enabled: Boolean) = AppTracker.placement(name, enabled)
}
