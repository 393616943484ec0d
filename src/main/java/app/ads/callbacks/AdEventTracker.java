/*
 * Logs events of one ad unit at one placement and, only when tracking is on, sends show, click and
 * paid events with unit, type, network and placement fields. Logging launches a job on a shared
 * unconfined supervisor scope, so one failed job does not cancel the others. Paid values are
 * turned into micros before they are sent.
 */
package app.ads.callbacks;

import android.os.Bundle;

import app.ads.AdInfo;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import dev.keego.haki.ads.base.Network;
import dev.keego.haki.controller.placement.Placement;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Writes the events of one ad unit at one placement as log lines and, when the placement is
 * tracked, as analytics events.
 */
public final class AdEventTracker {
    // Unconfined: each log line is written before the call that caused it returns.
    private static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getUnconfined()));

    /**
     * Used when a caller gives no parameter block, so the job always gets a non-null block.
     */
    private static final Function1<Object, Object> NO_PARAMS = params -> Unit.INSTANCE;

    public final AdInfo adUnit;
    public final Placement placement;
    public final boolean tracking;

    public AdEventTracker(AdInfo adUnit, Placement placement, boolean tracking) {
        this.adUnit = adUnit;
        this.placement = placement;
        this.tracking = tracking;
    }

    public final void log(String message, Throwable error, Function1<Object, Object> block) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LogAdEventJob(message, error, null, this, block));
    }

    // Mask bit 4 means no block was given.
    public static void log$default(AdEventTracker tracker, String message, Function1<Object, Object> block, int mask) {
        // Also falls back to NO_PARAMS when the block is null, so a clear mask with a null block
        // still logs.
        tracker.log(message, null, (mask & 4) != 0 || block == null ? NO_PARAMS : block);
    }

    public static void trackShow(AdEventTracker tracker, Network network) {
        tracker.track("ad_show", network, null);
    }

    public static void trackClick(AdEventTracker tracker, Network network) {
        tracker.track("ad_click", network, null);
    }

    public static void trackPaid(AdEventTracker tracker, Object paid, Network network) {
        // Any other paid object, or null, sends 0 micros.
        long micros = 0L;
        if (paid instanceof AdValue) {
            micros = ((AdValue) paid).getValueMicros();
        } else if (paid instanceof MaxAd) {
            // MaxAd revenue is in whole units; for example, 0.5 becomes 500000, and the cast drops
            // any fraction of a micro.
            micros = (long) (((MaxAd) paid).getRevenue() * 1_000_000);
        }
        tracker.track("ad_paid", network, micros);
    }

    private void track(String event, Network network, Long valueMicros) {
        // With tracking off nothing is sent; log lines are unaffected.
        if (!tracking) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("unit_id", adUnit.unitId());
        params.putString("ad_type", String.valueOf(adUnit.type()));
        params.putString("ad_network", String.valueOf(network));
        params.putString("placement_id", placement.getId());
        // Only paid events carry a value; show and click pass null.
        if (valueMicros != null) {
            params.putLong("value_micros", valueMicros);
        }
        d4.a_2.a().a(params, event);
    }
}
