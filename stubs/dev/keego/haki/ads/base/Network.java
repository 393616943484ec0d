// Stand-in for the haki ad library's mediation network enum.
package dev.keego.haki.ads.base;

public enum Network {
    ADMOB,
    GAM,
    APPLOVIN,
    PANGLE,
    META
}
