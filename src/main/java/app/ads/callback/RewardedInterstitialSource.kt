package app.ads.callback

import android.content.Context
import adloader.AdLoadResultHandler
import app.ads.AdInfo
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import dev.keego.haki.ads.base.AdType
import dev.keego.haki.ads.base.Network
import gam.GamAdSource

/**
 * A rewarded-interstitial ad unit served through Google Mobile Ads by [network].
 */
open class RewardedInterstitialSource(private val unitId: String, private val network: Network) : AdInfo {
    override fun type(): AdType = AdType.REWARDED_INTERSTITIAL

    override fun network(): Network = network

    override fun unitId(): String = unitId

    /** Loads an ad of this unit; the handler gets the LoadedAdResult or FailedAdResult. */
    fun load(context: Context, handler: AdLoadResultHandler) {
        RewardedInterstitialAd.load(context, unitId, RewardedAdCallback(handler, this, if (this is GamAdSource) 1 else 0))
    }
}
