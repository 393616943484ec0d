package gam

import app.ads.callback.RewardedInterstitialSource
import dev.keego.haki.ads.base.Network

/**
 * A rewarded-interstitial unit of Google Ad Manager.
 */
class GamAdSource(unitId: String) : RewardedInterstitialSource(unitId, Network.GAM)
