/*
 * Checks ad-layer rules under Robolectric by driving each piece directly: a load-result handler,
 * AdLock, and FullscreenAdListener. The tests set the SDK state that the Firebase and ad classes
 * expose, such as RewardedInterstitialAd.loadErrors. They then assert on the crash-log lines from
 * FirebaseCrashlytics.getLogs and the events from FirebaseAnalytics.getEvents. logs marks how many
 * crash-log lines already existed, and logged searches only lines written after that mark, so
 * output from earlier tests cannot match.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adloader.AdLoadResultHandler;
import android.os.Bundle;
import app.ads.callback.RewardedInterstitialSource;
import app.ads.callbacks.*;
import app.state.AdStats;
import com.applovin.mediation.*;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dev.keego.haki.ads.base.*;
import dev.keego.haki.controller.placement.Placement;
import gam.GamAdSource;
import java.util.*;
import kotlin.Unit;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Rules of the ad layer: load results, the ad lock, revenue, paid events before a load, durations. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own mark.
     */
    private int logs = FirebaseCrashlytics.getInstance().getLogs().size();

    @Test
    public void rewardedInterstitialLoadGivesLoadedOrFailedResults() {
        List<AdResult> results = new ArrayList<>();
        // ArrayList.add returns true, so the lambda always gives Unit.INSTANCE, the value the
        // handler's Kotlin function type expects.
        AdLoadResultHandler handler = new AdLoadResultHandler(r -> results.add(r) ? Unit.INSTANCE : null);
        LoadAdError noFill = new LoadAdError(3, "No fill");
        // A unit with no entry in loadErrors loads; these two fail with the errors given.
        RewardedInterstitialAd.loadErrors.put("ri-nofill", noFill);
        RewardedInterstitialAd.loadErrors.put("ri-error", new LoadAdError(0, "Internal error"));
        // The assertions rely on the order of loads: results 0 to 2 are the three rewarded
        // interstitial units, and 3 and 4 are the GAM units.
        for (String unit : new String[]{"ri-unit", "ri-nofill", "ri-error"}) {
            new RewardedInterstitialSource(unit, Network.APPLOVIN).load(RuntimeEnvironment.getApplication(), handler);
        }
        new GamAdSource("ri-unit").load(RuntimeEnvironment.getApplication(), handler);
        new GamAdSource("ri-nofill").load(RuntimeEnvironment.getApplication(), handler);
        // Runs the posted callbacks so that all five results exist before any assertion reads
        // them.
        shadowOf(getMainLooper()).idle();
        // loadErrors is static, so it is cleared to keep these errors away from later tests.
        RewardedInterstitialAd.loadErrors.clear();

        LoadedAdResult loaded = (LoadedAdResult) results.get(0);
        assertTrue(loaded.result instanceof RewardedInterstitialAd);
        assertEquals(new NetworkInfo2("placeholder", Network.APPLOVIN), loaded.networkInfo);
        FailedAdResult failed = (FailedAdResult) results.get(1);
        // The SDK's code 3 comes out as errorCode 7, and the original LoadAdError object is kept
        // as the result.
        assertEquals(7, failed.errorCode);
        assertSame(noFill, failed.result);
        // On failure the first NetworkInfo2 field is null, where a successful load gives
        // "placeholder".
        assertEquals(new NetworkInfo2(null, Network.APPLOVIN), failed.networkInfo);
        // The SDK's code 0 comes out as errorCode 6.
        assertEquals(6, ((FailedAdResult) results.get(2)).errorCode);
        // GAM reports its own network, and any failure, no fill too, as code 6.
        assertEquals(new NetworkInfo2("placeholder", Network.GAM), ((LoadedAdResult) results.get(3)).networkInfo);
        assertEquals(6, ((FailedAdResult) results.get(4)).errorCode);
    }

    @Test
    public void unlockReleasesThePendingJobOnce() {
        AdLock lock = new AdLock();
        Job job = JobKt.Job(null);
        lock.pendingJob = job;
        // The lock was never set, so unlock leaves the pending job alone.
        lock.unlock();
        assertFalse(job.isCancelled());

        // Once both the flag and lockState are true, unlock cancels the job, clears both, and
        // drops the job reference.
        lock.set(true);
        lock.lockState.setValue(true);
        lock.unlock();
        assertTrue(job.isCancelled());
        assertFalse(lock.get());
        assertEquals(false, lock.lockState.getValue());
        assertNull(lock.pendingJob);
    }

    @Test
    public void appLovinRevenueAddsToTheTotalAndAdMobRevenueDoesNot() {
        FullscreenAdListener listener = listener("test_Max", Network.APPLOVIN);
        float total = total();
        int events = events().size();
        listener.onPaid(new MaxAd() {
            public double getRevenue() { return 0.25; }
            public String getAdUnitId() { return "unit-1"; }
            public MaxAdFormat getFormat() { return MaxAdFormat.INTERSTITIAL; }
            public String getNetworkName() { return "net"; }
        });
        // Only the MaxAd payment adds to the stored total, here +0.25. The tolerance absorbs float
        // rounding.
        assertEquals(total + 0.25f, total(), 1e-6);
        assertTrue(logged("hk_ad_paid_1", "\"revenue\":\"0.25\"", "\"placement_id\":\"test_Max\""));
        // events holds the count from before onPaid, so index events is the first new event,
        // ad_impression, and events + 1 is the second.
        Bundle impression = events().get(events).getParams();
        assertEquals("ad_impression", events().get(events).getName());
        assertEquals("appLovin|unit-1|INTER|net|USD", String.join("|", impression.getString("ad_platform"),
                impression.getString("ad_unit_name"), impression.getString("ad_format"), impression.getString("ad_source"), impression.getString("currency")));
        assertEquals(0.25, impression.getDouble("value"), 1e-9);
        // Paid before any load: the network is not known.
        Bundle paid = events().get(events + 1).getParams();
        assertEquals("null", paid.getString("ad_network"));
        // 0.25 in currency units is 0.25 × 1,000,000 = 250,000 micros.
        assertEquals(250_000L, paid.getLong("value_micros"));

        // AdValue payments log paid lines but leave the total as it was. In these cases 1200 logs
        // hk_ad_paid_1 and 0 logs hk_ad_paid_0.
        listener.onPaid(new AdValue(1200));
        listener.onPaid(new AdValue(0));
        assertEquals(total + 0.25f, total(), 1e-6);
        assertTrue(logged("hk_ad_paid_1", "\"value_micros\":\"1200\""));
        assertTrue(logged("hk_ad_paid_0", "\"value_micros\":\"0\""));
        // Four new events: two from the MaxAd payment and one from each AdValue payment.
        assertEquals(events + 4, events().size());
    }

    @Test
    public void dismissLogsTheShowDurationInItsBucket() {
        FullscreenAdListener listener = listener("test_Duration", Network.ADMOB);
        // A dismiss with no show before it logs the dismiss but no duration.
        listener.onAdDismissed();
        assertTrue(logged("hk_ad_dismiss", "\"placement_id\":\"test_Duration\""));
        assertFalse(logged("hk_ad_duration"));

        // Worked cases: 15 s falls in 10_20, 61 s in 60_plus, and 10 s in 1_10, so a bucket's
        // upper bound is inclusive.
        String[] buckets = {"10_20", "60_plus", "1_10"};
        long[] seconds = {15, 61, 10};
        for (int i = 0; i < 3; i++) {
            // The mark is taken again each round, so a round only matches its own lines.
            logs = FirebaseCrashlytics.getInstance().getLogs().size();
            listener.onAdShowed();
            // Moves c_3 back by the given seconds in nanoseconds (15 s is 15,000,000,000 ns), and
            // the dismiss that follows reports exactly that many seconds.
            listener.displayTimer = new cf.e_2(listener.displayTimer.c_3 - seconds[i] * 1_000_000_000L);
            listener.onAdDismissed();
            String duration = "\"duration\":\"" + seconds[i] + "\"";
            assertTrue(logged("hk_ad_duration", duration));
            assertTrue(logged("hk_ad_duration_" + buckets[i], duration));
            // Each show-and-dismiss round writes four crash-log lines in all.
            assertEquals(logs + 4, FirebaseCrashlytics.getInstance().getLogs().size());
        }
    }

    /**
     * Every listener here tracks the interstitial unit "unit-1", with the given placement name and
     * network.
     */
    private static FullscreenAdListener listener(String placement, Network network) {
        return new FullscreenAdListener(new AdEventTracker(
                new AdUnit(AdType.INTERSTITIAL, network, "unit-1"), new Placement(placement, true), true));
    }

    private static float total() {
        // Reads the stored total through the totalRevenue delegate, passing the property entry at
        // index 5 of AdStats.PROPERTIES.
        return (Float) AdStats.totalRevenue.readPref(AdStats.INSTANCE, AdStats.PROPERTIES[5]);
    }

    private static List<FirebaseAnalytics.Event> events() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents();
    }

    private boolean logged(String event, String... parts) {
        return logged(logs, event, parts);
    }

    /** Whether a crash-log line written since line {@code from} is the event with all the parts. */
    public static boolean logged(int from, String event, String... parts) {
        List<String> lines = FirebaseCrashlytics.getInstance().getLogs();
        // The label lets a missing part skip straight to the next line.
        next:
        for (String line : lines.subList(from, lines.size())) {
            // The event must be followed by a space, so "hk_ad_duration" does not match a line
            // starting "hk_ad_duration_10_20".
            if (!line.startsWith(event + " ")) continue;
            // A line counts only if it contains every part; with no parts, the event prefix alone
            // is enough.
            for (String part : parts) if (!line.contains(part)) continue next;
            return true;
        }
        return false;
    }
}
