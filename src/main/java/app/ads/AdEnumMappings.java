/*
 * Builds two int tables, indexed by enum ordinal, that turn each AdType and each Network constant
 * into a case number starting at 1, so switches elsewhere can branch on those numbers. Both tables
 * are filled once in the static initializer.
 */
package app.ads;

import dev.keego.haki.ads.base.AdType;
import dev.keego.haki.ads.base.Network;

/**
 * Ordinal lookup tables used by switches over {@link AdType} and {@link Network}.
 */
public abstract class AdEnumMappings {
    /**
     * Maps an AdType ordinal to its case number, from BANNER as 1 up to UNDEFINED as 9; any
     * constant not listed keeps the array default 0.
     */
    public static final int[] $SwitchMap$dev$keego$haki$ads$base$AdType;
    public static final int[] $SwitchMap$dev$keego$haki$ads$base$Network;

    static {
        int[] adTypes = new int[AdType.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the loaded enum raises
            // NoSuchFieldError only for its own slot and the other constants still get their
            // numbers.
            adTypes[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.BANNER_COLLAPSIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.BANNER_RECTANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.NATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.INTERSTITIAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.APP_OPEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.REWARDED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.REWARDED_INTERSTITIAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.UNDEFINED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$keego$haki$ads$base$AdType = adTypes;
        // Same scheme for Network: ADMOB 1, GAM 2, APPLOVIN 3, PANGLE 4, META 5, and 0 for any
        // other ordinal.
        int[] networks = new int[Network.values().length];
        try {
            networks[Network.ADMOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networks[Network.GAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networks[Network.APPLOVIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networks[Network.PANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networks[Network.META.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$keego$haki$ads$base$Network = networks;
    }
}
