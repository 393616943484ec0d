/*
 * Tracks a full-screen ad's lifecycle, logging showed, clicked, paid, reward, show-failed and
 * dismiss events and measuring how long the ad stayed on screen. onAdShowed stores a time mark in
 * displayTimer. onAdDismissed reads the elapsed time from it and logs hk_ad_duration plus one
 * range bucket. Show, click and paid reports carry the mediation network from lastResult, which
 * the base class sets on load.
 */
package app.ads.callbacks;

import app.ads.FailedOutcome;
import app.ads.NetworkInfo2;
import app.ads.display.ResultParams;
import app.events.ObjectParams;
import dev.keego.haki.ads.base.Network;
import dev.keego.haki.ads.fullscreen.FullscreenListener;
import kotlin.time.DurationUnit;

public final class FullscreenAdListener extends BaseAdListener implements FullscreenListener {
    public final AdEventTracker tracker2;
    /**
     * Null until onAdShowed runs; while it is null, onAdDismissed logs only hk_ad_dismiss.
     */
    public cf.e_2 displayTimer;

    public FullscreenAdListener(AdEventTracker tracker) {
        super(tracker);
        tracker2 = tracker;
    }

    @Override
    public final void onAdShowed() {
        AdEventTracker.log$default(tracker2, "hk_ad_showed", null, 6);

        Network network = null;
        NetworkInfo2 info = lastResult != null ? lastResult.networkInfo : null;
        if (info != null) {
            network = info.requestMediation;
        }

        AdEventTracker.trackShow(tracker2, network);
        // Elapsed nanoseconds from the reference value cf.d_2.a to now, kept so that dismissal can
        // compute how long the ad was shown.
        long elapsed = System.nanoTime() - cf.d_2.a;
        displayTimer = new cf.e_2(elapsed);
    }

    @Override
    public final void onUserEarnedReward(final Object value) {
        ObjectParams i = new ObjectParams(value, 3);
        AdEventTracker.log$default(tracker2, "hk_ad_rewarded_earned", i, 2);
    }

    @Override
    public final void onPaid(Object paidObject) {
        // The base class logs the paid event and builds the revenue record first; the paid report
        // with the network follows.
        super.onPaid(paidObject);

        Network network = null;
        NetworkInfo2 info = lastResult != null ? lastResult.networkInfo : null;
        if (info != null) {
            network = info.requestMediation;
        }

        AdEventTracker.trackPaid(tracker2, paidObject, network);
    }

    @Override
    public final void onClicked() {
        // Uses the inherited tracker field, which is the same object as tracker2.
        AdEventTracker.log$default(tracker, "hk_ad_clicked", null, 6);
        Network network = null;
        NetworkInfo2 info = lastResult != null ? lastResult.networkInfo : null;
        if (info != null) {
            network = info.requestMediation;
        }

        AdEventTracker.trackClick(tracker2, network);
    }

    @Override
    public final void onAdDismissed() {
        AdEventTracker.log$default(tracker2, "hk_ad_dismiss", null, 6);
        if (displayTimer != null) {
            // Time since the mark set in onAdShowed; it is logged as-is and converted to whole
            // seconds only to pick the bucket.
            long duration = cf.e_2.a(displayTimer.c_3);
            DurationParams params = new DurationParams(duration);
            tracker2.log("hk_ad_duration", null, params);
            long seconds = cf.a_2.g(duration, DurationUnit.SECONDS);
            // hk_ad_duration is always logged, and one range bucket is logged as well. For
            // example, 15 seconds gives hk_ad_duration_10_20. The limits are whole seconds 0–10,
            // 11–20, 21–30 and 31–60.
            if (0L <= seconds && seconds < 11L) {
                tracker2.log("hk_ad_duration_1_10", null, params);
            } else if (11L <= seconds && seconds < 21L) {
                tracker2.log("hk_ad_duration_10_20", null, params);
            } else if (21L <= seconds && seconds < 31L) {
                tracker2.log("hk_ad_duration_20_30", null, params);
            } else if (31L <= seconds && seconds < 61L) {
                tracker2.log("hk_ad_duration_30_60", null, params);
            } else {
                // Anything outside the checked ranges lands here, including 61 seconds or more and
                // any negative seconds value.
                tracker2.log("hk_ad_duration_60_plus", null, params);
            }
        }
    }

    @Override
    public final void onAdShowFailed(final FailedOutcome outcome) {
        ResultParams i = new ResultParams(outcome, 4);
        AdEventTracker.log$default(tracker2, "hk_ad_show_failed", i, 2);
    }
}
