package app.revenue;

import app.ads.AdInfo;

/**
 * Revenue reported for one paid ad event, with the unit that earned it.
 */
public abstract class AdRevenue {
    public final AdInfo adUnit;

    public AdRevenue(AdInfo adUnit) {
        this.adUnit = adUnit;
    }
}
