package app.ads

import android.view.View
import app.ads.banner.BannerListener

/**
 * Hands each ad event to all its listeners and keeps the load results, so that a listener added
 * later can be told what already happened.
 */
class CompositeAdListener(var listeners: Array<AdListener>) : AdListener, BannerListener {
    val loadedResults = mutableListOf<LoadedAdResult>()
    val failedResults = mutableListOf<FailedAdResult>()

    override fun onLoaded(result: LoadedAdResult) {
        loadedResults.add(result)
        listeners.forEach { it.onLoaded(result) }
    }

    override fun onFailed(result: FailedAdResult) {
        failedResults.add(result)
        listeners.forEach { it.onFailed(result) }
    }

    override fun onPaid(paidEvent: Any?) {
        listeners.forEach { it.onPaid(paidEvent) }
    }

    override fun onOpened() {
        listeners.forEach { it.onOpened() }
    }

    override fun onClicked() {
        listeners.forEach { it.onClicked() }
    }

    override fun onAdViewed(view: View) {
        listeners.forEach { (it as? BannerListener)?.onAdViewed(view) }
    }
}
