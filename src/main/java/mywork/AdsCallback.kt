package mywork

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdContainer
import app.ads.AdUnit
import app.ads.AdViewRequest
import app.ads.ViewFailedEvent
import app.ads.callbacks.AdEventTracker
import app.ads.callbacks.BannerAdListener
import app.ads.display.AdConfigPrefetch
import app.ads.display.AdViewProvider
import app.ads.display.BannerViewLoader
import app.state.ActivityTracker
import dev.keego.haki.ads.base.AdType
import dev.keego.haki.ads.base.Network
import dev.keego.haki.controller.placement.Placement
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Gives the ad row of a list its view: one native ad container for the placement, loaded on first
 * use and handed out again on each bind. The container hides itself when there is no ad.
 */
class AdsCallback(private val activity: Activity, placementId: String) : () -> Any? {
    private val placement = Placement(placementId, true)
    private val adUnit = AdUnit(AdType.NATIVE, Network.ADMOB, "standin-native")
    private var container: AdContainer? = null

    override fun invoke(): View {
        val view = container ?: load()
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    private fun load(): AdContainer {
        ActivityTracker.register(activity)
        val view = AdContainer(activity, placement)
        // Holds the row's place (a native ad's 120 dp) while the ad loads: a list lays out no row
        // of height 0, and an ad put into a row left out would never be shown.
        view.minimumHeight = (120 * activity.resources.displayMetrics.density).toInt()
        container = view
        val request = AdViewRequest { event ->
            view.visibility = if (event is ViewFailedEvent) View.GONE else View.VISIBLE
        }
        val listener = BannerAdListener(AdEventTracker(adUnit, placement, true))
        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            AdConfigPrefetch(view).prefetch()
            if (view.adsAllowed) {
                BannerViewLoader(AdViewProvider(adUnit, placement), request, activity, view, listener).load()
            } else {
                view.visibility = View.GONE
            }
        }
        return view
    }
}
