// Stand-in for the haki ad library's ad format enum.
package dev.keego.haki.ads.base;

public enum AdType {
    BANNER,
    BANNER_COLLAPSIBLE,
    BANNER_RECTANGLE,
    NATIVE,
    INTERSTITIAL,
    APP_OPEN,
    REWARDED,
    REWARDED_INTERSTITIAL,
    UNDEFINED;

    public boolean isBanner() {
        return this == BANNER || this == BANNER_COLLAPSIBLE || this == BANNER_RECTANGLE;
    }

    public boolean isCollapsible() {
        return this == BANNER_COLLAPSIBLE;
    }
}
