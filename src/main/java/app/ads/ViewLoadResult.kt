package app.ads

import android.app.Activity
import android.view.View
import app.ads.display.placeholderAdView

/**
 * Outcome of a shown ad whose view the app builds; the view is built once and kept.
 */
class ViewLoadResult(val ad: LoadedAdResult) : LoadResult() {
    private var view: View? = null

    fun createView(activity: Activity): View = view ?: placeholderAdView(activity).also { view = it }

    override fun toString(): String = "Shown(ad=$ad)"
}
