/*
 * Loads ads for one banner or native unit at one placement and builds their views. load posts its
 * work to the main looper, so results arrive on a later main-thread turn. A failure code that the
 * ad manager holds for the placement id yields a failed result; otherwise the result is loaded.
 * Each result is told first to the listeners and then to onResult. inflate sizes the view from the
 * request or from the ad type, and Slots starts loads tied to the activity's lifecycle when it has
 * one.
 */
package app.ads.display

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import ads.AdManagerProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdContainer
import app.ads.AdInfo
import app.ads.AdListener
import app.ads.AdResult
import app.ads.AdViewRequest
import app.ads.CompositeAdListener
import app.ads.FailedAdResult
import app.ads.LoadedAdResult
import app.ads.NetworkInfo2
import app.cache.BlockRunner
import app.cache.CachedValue
import app.cache.ViewLoader
import dev.keego.haki.ads.base.AdType
import dev.keego.haki.controller.placement.Placement
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Loads and builds the views of one banner or native ad unit at one placement. The stand-in
 * network answers each load with a placeholder ad, or with the error code the ad manager holds
 * for the placement.
 */
class AdViewProvider(val adUnit: AdInfo, val placement: Placement) {
    val logger = Logger("Ads/${placement.id}")
    val slots = Slots()
    val loader = Loader()

    fun type(): AdType = adUnit.type()

    fun load(activity: Activity, listener: AdListener?, request: AdViewRequest?, onResult: (AdResult) -> Unit) {
        // A null listener gives an empty composite, so events still go through it without a null
        // check.
        val listeners = CompositeAdListener(listOfNotNull(listener).toTypedArray())
        Handler(Looper.getMainLooper()).post(BlockRunner({
            val info = NetworkInfo2(PLACEHOLDER_SOURCE, adUnit.network())
            val failure = AdManagerProvider.getManager().loadFailures[placement.id]
            if (failure != null) {
                val failed = FailedAdResult(failure, "stand-in load failure $failure", listeners, info)
                listeners.onFailed(failed)
                onResult(failed)
            } else {
                val loaded = LoadedAdResult(PlaceholderAd(adUnit), listeners, info)
                listeners.onLoaded(loaded)
                onResult(loaded)
            }
        }, 0))
    }

    fun inflate(activity: Activity, result: LoadedAdResult, request: AdViewRequest?): View {
        val size = request?.layout()?.adSize
        val view = PlaceholderAdView(activity, result, ViewLoader())
        // Without a requested height, a rectangle banner gets 250 dp, native gets 120 and anything
        // else 50; the width falls back to match parent.
        val height = size?.height ?: when (type()) {
            AdType.BANNER_RECTANGLE -> 250
            AdType.NATIVE -> 120
            else -> 50
        }
        view.layoutParams = ViewGroup.LayoutParams(
            size?.width?.let { dp(activity, it) } ?: ViewGroup.LayoutParams.MATCH_PARENT,
            dp(activity, height),
        )
        return view
    }

    /**
     * Converts dp to pixels with the display density, truncated; for example, 50 dp at density 2.0
     * gives 100 px.
     */
    private fun dp(activity: Activity, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()

    /** One load of an ad: its result, pending or done, kept with the time it started. */
    class Slot(val mode: Int, val value: Deferred<AdResult>, val deferred: Deferred<*>?) {
        private val cache = CachedValue(mode).also {
            it.value = value
            it.timestamp = System.currentTimeMillis()
        }

        /** A fresh slot whose load failed: it must be loaded again. */
        val isUsable: Boolean
            get() = cache.isUsable()

        suspend fun awaitLoad(): AdResult? = value.await()

        override fun toString(): String = "Slot(mode=$mode, done=${value.isCompleted})"
    }

    class Slots {
        var preloaded: Slot? = null

        fun load(activity: Activity, block: suspend () -> AdResult): Slot {
            // An activity that owns a lifecycle cancels the load when it is destroyed; any other
            // activity gets a new main scope to run it.
            val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
            val value = scope.async { block() }
            // Makes a mode 0 slot, with the same deferred as both its value and its cancellable
            // job.
            return Slot(0, value, value)
        }
    }

    class Loader {
        fun newLoadedAdWrapper(request: AdViewRequest?, container: AdContainer): LoadingAdView =
            LoadingAdView(container.context)
    }

    class Logger(private val tag: String) {
        /**
         * Logs at debug level under the tag given at construction, which is Ads/ followed by the
         * placement id.
         */
        fun d(message: String) = Timber.tag(tag).d(message)
    }
}
