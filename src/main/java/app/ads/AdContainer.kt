package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.AdManagerProvider
import app.ads.display.LoadingAdView
import dev.keego.haki.controller.placement.Placement

/**
 * The frame an ad view is shown in, for one placement.
 */
class AdContainer(context: Context, val placement: Placement) : FrameLayout(context) {
    /** Whether ads may be shown here; read by [fetchConfig]. */
    var adsAllowed: Boolean = true
        private set

    /** Shows [view] in place of what was shown; a loading placeholder never covers a loaded ad. */
    fun setContent(view: View) {
        if (view is LoadingAdView && childCount > 0 && getChildAt(0) !is LoadingAdView) return
        (view.parent as? ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view)
    }

    fun fetchConfig() {
        adsAllowed = AdManagerProvider.getManager().adsEnabled.value == true && placement.enable != false
    }
}
