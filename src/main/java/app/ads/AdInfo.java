package app.ads;

import dev.keego.haki.ads.base.AdType;
import dev.keego.haki.ads.base.Network;

/**
 * Provides information about an ad.
 */
public interface AdInfo {
    /**
     * Type of Ad, e.g. Interstitial, Rewarded
     */
    AdType type();

    /**
     * Network of the ad, e.g. ADMOB
     */
    Network network();

    /**
     * Unit ID of the ad
     */
    String unitId();
}
