/*
 * Shared base for ad listeners that turns load, fail, open and paid callbacks into tracker events
 * and revenue records. onLoaded stores the result in lastResult, which onPaid and the subclasses
 * read to attach the source result and mediation network. onPaid converts revenue to micros to
 * choose the paid event name, then builds an AdMob or AppLovin revenue object. For AppLovin it
 * also adds to the stored total revenue and sends an ad_impression event.
 */
package app.ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

import java.util.Iterator;

import app.ads.AdListener;
import app.ads.FailedAdResult;
import app.ads.LoadedAdResult;
import app.ads.display.ResultParams;
import app.events.ObjectParams;
import app.prefs.PrefDelegate;
import app.revenue.AdMobRevenue;
import app.revenue.AdRevenue;
import app.revenue.AppLovinRevenue;
import app.revenue.RevenueListeners;
import app.state.AdStats;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class BaseAdListener implements AdListener {
    public final AdEventTracker tracker;
    /**
     * Null until the first onLoaded; a later load replaces it, so paid events refer to the most
     * recent load.
     */
    public LoadedAdResult lastResult;

    public BaseAdListener(AdEventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onLoaded(final LoadedAdResult result) {
        lastResult = result;

        final ResultParams block = new ResultParams(result, 3);
        AdEventTracker.log$default(tracker, "hk_ad_loaded", block, 2);
    }

    @Override
    public void onPaid(Object paidObject) {
        // Revenue in micros; it stays 0 for any type other than AdValue or MaxAd, so those log
        // hk_ad_paid_0. For example, a MaxAd revenue of 0.0025 gives 2500 micros and logs
        // hk_ad_paid_1.
        long e = 0L;
        if (paidObject instanceof AdValue) {
            e = ((AdValue) paidObject).getValueMicros();
        } else if (paidObject instanceof MaxAd) {
            // MAX reports revenue in currency units; scale to micros like AdValue
            e = (long) (((MaxAd) paidObject).getRevenue() * 1_000_000);
        }
        if (e > 0L) {
            AdEventTracker.log$default(tracker, "hk_ad_paid_1", new ObjectParams(paidObject, 1), 2);
        } else {
            AdEventTracker.log$default(tracker, "hk_ad_paid_0", new ObjectParams(paidObject, 2), 2);
        }

        AdRevenue c;
        if (paidObject instanceof AdValue) {
            LoadedAdResult r = lastResult;
            // The AdMob record takes the result from the last load, or null when nothing has
            // loaded yet.
            c = new AdMobRevenue(r != null ? r.result : null, (AdValue) paidObject, tracker.adUnit);
        } else if (paidObject instanceof MaxAd) {
            c = new AppLovinRevenue((MaxAd) paidObject, tracker.adUnit);
        } else {
            c = null;
        }
        if (c != null) {
            if (!(c instanceof AdMobRevenue) && c instanceof AppLovinRevenue) {
                AppLovinRevenue value = (AppLovinRevenue) c;

                AdStats config = AdStats.INSTANCE;
                KProperty[] u = AdStats.PROPERTIES;
                PrefDelegate delegate = AdStats.totalRevenue;

                // Reads the stored running total of revenue; checkNotNull throws if the preference
                // yields null.
                Float total = (Float) delegate.readPref(config, u[5]);
                Intrinsics.checkNotNull(total);

                // For example, a stored total of 1.5 and a revenue of 0.25 writes back 1.75.
                Float updated = total + (float) value.revenue.getRevenue();

                delegate.writePref(config, u[5], updated);

                a4.b_2 bundle = new a4.b_2();
                bundle.a("ad_platform", "appLovin");
                String adUnitId = value.revenue.getAdUnitId();
                bundle.a("ad_unit_name", adUnitId);
                String label = value.revenue.getFormat().getLabel();
                bundle.a("ad_format", label);
                String networkName = value.revenue.getNetworkName();
                bundle.a("ad_source", networkName);
                com.bumptech.glide.e_2.Q(bundle, "value", value.revenue);
                // Currency is fixed to USD for every AppLovin impression sent here.
                bundle.a("currency", "USD");
                d4.a_2.a().a(bundle.a, "ad_impression");
            }

            Iterator iterator = RevenueListeners.listeners.iterator();
            if (iterator.hasNext()) {
                // any registered listener ends in an exception here
                Objects.requireNonNull(iterator.next());
                throw null;
            }
        }
    }

    @Override
    public final void onFailed(final FailedAdResult error) {
        // Wraps the failure's string form in an Exception so the tracker receives a throwable
        // alongside the ResultParams block.
        Exception exception = new Exception("Ad failed to load: " + error);

        ResultParams block = new ResultParams(error, 2);
        tracker.log("hk_ad_load_failed", exception, block);
    }

    @Override
    public final void onOpened() {
        AdEventTracker.log$default(tracker, "hk_ad_impression", null, 6);
    }
}
