package app.ads.display

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import ads.AdManagerProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdInfo
import app.ads.AdResult
import app.ads.CompositeAdListener
import app.ads.FailedAdResult
import app.ads.FailedLoad
import app.ads.FailedOutcome
import app.ads.LoadResult
import app.ads.LoadedAdResult
import app.ads.NetworkInfo2
import app.ads.ViewLoadResult
import app.ads.callbacks.AdEventTracker
import app.ads.callbacks.FullscreenAdListener
import app.ads.callbacks.ViewCounterJob
import app.cache.BlockRunner
import dev.keego.haki.ads.base.AdType
import dev.keego.haki.ads.fullscreen.FullscreenAdRequest
import dev.keego.haki.controller.placement.Placement
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads and shows the full-screen ad of one unit at one placement. The stand-in network answers a
 * load with a placeholder ad, or with the error code the ad manager holds for the placement; the
 * placeholder shows over the activity until the user closes it.
 */
class FullscreenAdLoader(val adUnit: AdInfo, val placement: Placement, tracking: Boolean) {
    val listener = FullscreenAdListener(AdEventTracker(adUnit, placement, tracking))
    val cached = Cached()

    /** The pending or finished load; cleared once its ad is shown or has failed to show. */
    class Cached {
        var deferred: Deferred<AdResult>? = null
    }

    /** Starts a load unless one is pending or holds an ad. */
    fun load() {
        val current = cached.deferred
        if (current != null && !(current.isCompleted && current.isFailedLoad())) return
        val deferred = CompletableDeferred<AdResult>()
        cached.deferred = deferred
        val listeners = CompositeAdListener(arrayOf(listener))
        Handler(Looper.getMainLooper()).post(BlockRunner({
            val info = NetworkInfo2(PLACEHOLDER_SOURCE, adUnit.network())
            val failure = AdManagerProvider.getManager().loadFailures[placement.id]
            if (failure != null) {
                val failed = FailedAdResult(failure, "stand-in load failure $failure", listeners, info)
                listeners.onFailed(failed)
                deferred.complete(failed)
            } else {
                val loaded = LoadedAdResult(PlaceholderAd(adUnit), listeners, info)
                listeners.onLoaded(loaded)
                deferred.complete(loaded)
            }
        }, 0))
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun Deferred<AdResult>.isFailedLoad() = getCompleted() is FailedAdResult

    /**
     * Shows the loaded ad and returns when the user has closed it; without an ad (failed load, or
     * null after a timeout, code 5) it reports the show failure at once.
     */
    suspend fun showResult(result: AdResult?, activity: Activity, dialog: Dialog?, request: FullscreenAdRequest): LoadResult {
        request.onResult?.invoke(result ?: FailedAdResult(5, null, null, null))
        cached.deferred = null
        if (result !is LoadedAdResult) {
            val code = (result as? FailedAdResult)?.errorCode ?: 5
            val error = (result as? FailedAdResult)?.result
            listener.onAdShowFailed(FailedOutcome(code, error))
            return FailedLoad(code, error)
        }
        val outcome = ViewLoadResult(result)
        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        // Builds the ad view, guards it and counts the view.
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ViewCounterJob(outcome, activity, null) as suspend CoroutineScope.() -> Unit)
        val adView = outcome.createView(activity)
        val adDialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val frame = FrameLayout(activity)
        frame.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val close = TextView(activity).apply {
            text = "✕"
            textSize = 24f
            setPadding(32, 32, 32, 32)
            setOnClickListener { adDialog.dismiss() }
        }
        frame.addView(close, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        adView.setOnClickListener { result.listener?.onClicked() }
        adDialog.setContentView(frame)
        suspendCancellableCoroutine { continuation ->
            adDialog.setOnDismissListener { if (continuation.isActive) continuation.resume(Unit) }
            continuation.invokeOnCancellation { adDialog.dismiss() }
            adDialog.show()
            listener.onAdShowed()
            result.listener?.onOpened()
            result.listener?.onPaid((result.result as PlaceholderAd).paidEvent())
        }
        // A rewarded ad watched to the end earns its reward (the stand-in's reward: 1).
        if (adUnit.type() == AdType.REWARDED || adUnit.type() == AdType.REWARDED_INTERSTITIAL) listener.onUserEarnedReward(1)
        listener.onAdDismissed()
        return outcome
    }
}
