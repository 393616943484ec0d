package app.ads

/**
 * An ad lifecycle event: where it happened and its code (0 when the ad is in place, otherwise an
 * error code such as 5 for a timeout).
 */
open class AdEvent(val source: Any?, val code: Int) {
    override fun toString(): String = "${javaClass.simpleName}(source=$source, code=$code)"
}
