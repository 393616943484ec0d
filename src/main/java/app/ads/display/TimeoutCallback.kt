package app.ads.display

import functions.ValueCallback

/**
 * Told, with the time waited in milliseconds, that an ad wait has run out.
 */
class TimeoutCallback(private val onTimeout: (Long) -> Unit) : ValueCallback {
    override fun invoke(waitedMillis: Any?): Any? {
        onTimeout(waitedMillis as Long)
        return Unit
    }
}
