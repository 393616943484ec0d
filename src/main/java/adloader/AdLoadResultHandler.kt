package adloader

import app.ads.AdResult
import function.UnaryFunction

/**
 * Takes the result of an ad load (loaded or failed) to [onResult].
 */
class AdLoadResultHandler(private val onResult: (AdResult) -> Unit) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        onResult(p1 as AdResult)
        return Unit
    }
}
