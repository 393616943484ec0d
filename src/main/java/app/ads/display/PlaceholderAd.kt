package app.ads.display

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import adview.AdViewListener
import app.ads.AdInfo
import app.ads.AdListener
import app.ads.LoadedAdResult
import app.ads.banner.BannerListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.google.android.gms.ads.AdValue
import dev.keego.haki.ads.base.AdType
import dev.keego.haki.ads.base.Network

/** The response network name the stand-in ad network reports. */
const val PLACEHOLDER_SOURCE = "placeholder"

/**
 * The ad the stand-in network serves: it earns nothing. An AppLovin one is its own paid event
 * (a MaxAd); the others pay through an AdValue.
 */
class PlaceholderAd(val adUnit: AdInfo) : MaxAd {
    override fun getRevenue(): Double = 0.0

    override fun getAdUnitId(): String = adUnit.unitId()

    override fun getFormat(): MaxAdFormat = when (adUnit.type()) {
        AdType.NATIVE -> MaxAdFormat.NATIVE
        AdType.INTERSTITIAL, AdType.APP_OPEN -> MaxAdFormat.INTERSTITIAL
        AdType.REWARDED, AdType.REWARDED_INTERSTITIAL -> MaxAdFormat.REWARDED
        else -> MaxAdFormat.BANNER
    }

    override fun getNetworkName(): String = PLACEHOLDER_SOURCE

    fun paidEvent(): Any = if (adUnit.network() == Network.APPLOVIN) this else AdValue(0L)

    override fun toString(): String = "PlaceholderAd(${adUnit.unitId()})"
}

/** A solid view with the word "Ad". */
fun placeholderAdView(context: Context): TextView = TextView(context).apply {
    text = "Ad"
    gravity = Gravity.CENTER
    setTextColor(Color.DKGRAY)
    setBackgroundColor(Color.LTGRAY)
}

/**
 * A loaded banner or native ad on screen. Once attached it counts as an impression and as viewed
 * and pays; a tap is a click.
 */
@SuppressLint("ViewConstructor")
class PlaceholderAdView(
    context: Context,
    val result: LoadedAdResult,
    private val viewListener: AdViewListener,
) : FrameLayout(context) {
    private var viewed = false

    init {
        addView(placeholderAdView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewListener.onLoaded(result)
        setOnClickListener {
            result.listener?.onClicked()
            viewListener.onClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewed) return
        viewed = true
        viewListener.onAttach(this)
        val listener: AdListener? = result.listener
        listener?.onOpened()
        (listener as? BannerListener)?.onAdViewed(this)
        val paid = (result.result as PlaceholderAd).paidEvent()
        listener?.onPaid(paid)
        viewListener.onPaid(paid)
    }

    override fun onDetachedFromWindow() {
        viewListener.release()
        super.onDetachedFromWindow()
    }
}

/** What a loading ad slot is told when its load starts. */
fun interface LoadingListener {
    fun onLoading()
}

/** Stands in a container while its ad loads. */
class LoadingAdView(context: Context) : FrameLayout(context) {
    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.INVISIBLE
    }

    fun listener(): LoadingListener = LoadingListener {
        label.text = "Loading ad…"
        visibility = View.VISIBLE
    }
}
