package app.state;

import app.prefs.PrefDelegate;
import app.prefs.SyncedPreferences;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Ad statistics kept in the "ad_stats" preferences: the running AppLovin revenue total (in currency
 * units, FLOAT) and the number of ad views (INT). Written as the compiler writes delegated properties
 * of an object: each delegate is created and given its property reference once. It is the app's
 * remote-synced store: created at start (MainApplication), it copies the Remote Config value of each
 * of its keys into its preferences.
 */
public final class AdStats extends SyncedPreferences {
    /**
     * Property references of the store's delegated properties, by position. Positions 5 (totalRevenue)
     * and 6 (viewCount) are the ones this app reads; 0 to 4 are left empty.
     */
    public static final KProperty[] PROPERTIES = new KProperty[7];

    public static final AdStats INSTANCE = new AdStats();

    public static final PrefDelegate totalRevenue;

    public static final PrefDelegate viewCount;

    static {
        PROPERTIES[5] = new MutablePropertyReference1Impl(AdStats.class, "totalRevenue", "getTotalRevenue()Ljava/lang/Object;", 0);
        PROPERTIES[6] = new MutablePropertyReference1Impl(AdStats.class, "viewCount", "getViewCount()Ljava/lang/Object;", 0);
        totalRevenue = INSTANCE.floatPref(null, 0f).provideDelegate(INSTANCE, PROPERTIES[5]);
        viewCount = INSTANCE.intPref(null, 0).provideDelegate(INSTANCE, PROPERTIES[6]);
    }

    private AdStats() {
        super("ad_stats");
    }
}
