package app.revenue;

import com.google.android.gms.ads.AdValue;

import app.ads.AdInfo;

/**
 * Paid event of a Google ad: the loaded ad (null if none loaded yet) and its value.
 */
public final class AdMobRevenue extends AdRevenue {
    public final Object ad;
    public final AdValue value;

    public AdMobRevenue(Object ad, AdValue value, AdInfo adUnit) {
        super(adUnit);
        this.ad = ad;
        this.value = value;
    }
}
