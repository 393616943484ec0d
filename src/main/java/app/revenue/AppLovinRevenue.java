package app.revenue;

import com.applovin.mediation.MaxAd;

import app.ads.AdInfo;

/**
 * Paid event of an AppLovin ad; the MaxAd carries the revenue.
 */
public final class AppLovinRevenue extends AdRevenue {
    public final MaxAd revenue;

    public AppLovinRevenue(MaxAd revenue, AdInfo adUnit) {
        super(adUnit);
        this.revenue = revenue;
    }
}
