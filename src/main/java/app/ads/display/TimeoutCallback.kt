package app.ads.display

/**
 * Told, with the time waited in milliseconds, that an ad wait has run out.
 */
class TimeoutCallback(private val onTimeout: (Long) -> Unit) : (Any?) -> Any? {
    override fun invoke(waitedMillis: Any?): Any? {
        onTimeout(waitedMillis as Long)
        return Unit
    }
}
