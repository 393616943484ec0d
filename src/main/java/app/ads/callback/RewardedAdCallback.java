/*
 * Turns rewarded interstitial load callbacks from the Google Mobile Ads SDK into result objects
 * and passes each one to a single listener function. The variant given to the constructor picks
 * one of two branches in both callbacks. Variant 0 takes the network from the provider and gives
 * no-fill its own failure kind. Any other variant reports the network as GAM and requires the
 * provider to be a GamAdSource. A successful load also records the name of the adapter that served
 * the ad, when the SDK reports one.
 */
package app.ads.callback;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import adloader.AdLoadResultHandler;
import app.ads.FailedAdResult;
import app.ads.LoadedAdResult;
import app.ads.NetworkInfo2;

import kotlin.jvm.internal.Intrinsics;

import dev.keego.haki.ads.base.Network;

import kotlin.jvm.functions.Function1;

import gam.GamAdSource;

public final class RewardedAdCallback extends RewardedInterstitialAdLoadCallback {
    public final Function1<Object, Object> listener;
    public final RewardedInterstitialSource provider;
    /**
     * 0 selects the provider-driven branch, and every other value selects the GAM branch.
     */
    public final int variant;

    public RewardedAdCallback(AdLoadResultHandler handler, RewardedInterstitialSource source, int i) {
        super();
        this.variant = i;
        this.listener = handler;
        this.provider = source;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                // Failure kind 6 is the default, and only error code 3 changes it to 7.
                i = 6;
                // error code 3 is "no fill"
                if (loadAdError.getCode() == 3) {
                    i = 7;
                }
                this.listener.invoke(new FailedAdResult(i, loadAdError, new NetworkInfo2(null, this.provider.network()), 4));
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                ((GamAdSource) this.provider).getClass();
                this.listener.invoke(new FailedAdResult(6, loadAdError, new NetworkInfo2(null, Network.GAM), 4));
                return;
        }
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
                Network network = this.provider.network();
                // The loaded adapter info can be null, and in that case the source name passed on
                // is null.
                AdapterResponseInfo loadedAdapterResponseInfo = rewardedInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
                this.listener.invoke(new LoadedAdResult(rewardedInterstitialAd, new NetworkInfo2(loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null, network), 2));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
                ((GamAdSource) this.provider).getClass();
                AdapterResponseInfo loadedAdapterResponseInfo = rewardedInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
                this.listener.invoke(new LoadedAdResult(rewardedInterstitialAd, new NetworkInfo2(loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null, Network.GAM), 2));
                return;
            }
        }
    }
}
