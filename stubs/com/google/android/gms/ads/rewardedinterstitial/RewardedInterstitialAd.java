// Stand-in for Google Mobile Ads RewardedInterstitialAd: a load answers with a placeholder ad, or with the error the caller set for that unit.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardedInterstitialAd {
    /** Error a load of this ad unit id answers with, set by the caller. */
    public static final Map<String, LoadAdError> loadErrors = new ConcurrentHashMap<>();

    private final String adUnitId;
    private final ResponseInfo responseInfo;

    private RewardedInterstitialAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public static void load(Context context, String adUnitId, RewardedInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = loadErrors.get(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new RewardedInterstitialAd(adUnitId,
                        new ResponseInfo(new AdapterResponseInfo("placeholder"))));
            }
        });
    }
}
