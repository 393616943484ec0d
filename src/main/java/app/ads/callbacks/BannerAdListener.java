/*
 * Forwards banner ad callbacks to an AdEventTracker. The viewed and click callbacks log an hk_
 * event, and the paid callback logs one through the base class; each then reports the event with
 * the mediation network from the last loaded result. That network comes from lastResult, which
 * BaseAdListener.onLoaded sets, so events before any load report a null network.
 */
package app.ads.callbacks;

import android.view.View;

import app.ads.NetworkInfo2;
import app.ads.banner.BannerListener;
import dev.keego.haki.ads.base.Network;

public final class BannerAdListener extends BaseAdListener implements BannerListener {
    /**
     * Holds the same object as the inherited tracker field; onClicked logs through tracker and the
     * other callbacks through this field, but both reach one tracker.
     */
    public final AdEventTracker tracker3;

    public BannerAdListener(AdEventTracker tracker) {
        super(tracker);
        tracker3 = tracker;
    }

    @Override
    public final void onAdViewed(View view) {
        AdEventTracker.log$default(tracker3, "hk_ad_showed", null, 6);
        Network network = null;
        NetworkInfo2 info = lastResult != null ? lastResult.networkInfo : null;
        if (info != null) {
            network = info.requestMediation;
        }
        AdEventTracker.trackShow(tracker3, network);
    }

    @Override
    public final void onClicked() {
        AdEventTracker.log$default(tracker, "hk_ad_clicked", null, 6);
        Network network = null;
        NetworkInfo2 info = lastResult != null ? lastResult.networkInfo : null;
        if (info != null) {
            network = info.requestMediation;
        }
        AdEventTracker.trackClick(tracker3, network);
    }

    @Override
    public final void onPaid(Object paidObject) {
        super.onPaid(paidObject);
        Network network = null;
        NetworkInfo2 info = lastResult != null ? lastResult.networkInfo : null;
        if (info != null) {
            network = info.requestMediation;
        }
        AdEventTracker.trackPaid(tracker3, paidObject, network);
    }
}
