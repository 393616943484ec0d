package app.ads

import android.util.Size

/**
 * Options of one ad view load: an optional fixed size (in dp) and who hears the end of its
 * lifecycle.
 */
class AdViewRequest(
    private val layout: Layout? = null,
    private val onEvent: (AdEvent) -> Unit = {},
) {
    class Layout(val adSize: Size?)

    fun layout(): Layout? = layout

    fun onLifecycleCompleted(event: AdEvent) = onEvent(event)
}
