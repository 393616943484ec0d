package adloader

import app.ads.AdResult

/**
 * Takes the result of an ad load (loaded or failed) to [onResult].
 */
class AdLoadResultHandler(private val onResult: (AdResult) -> Unit) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        onResult(result as AdResult)
        return Unit
    }
}
