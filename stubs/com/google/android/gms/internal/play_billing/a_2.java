// Stand-in for two R8 outlines placed in a Play Billing package (not Play Billing API): the log-line start (d) and Firebase Performance's request-failed step (q).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

import metrics.NetworkMetricBuilder;
import proto.NetworkMetric;
import timing.Timer;

public final class a_2 {
    private a_2() {
    }

    /** Appends the message and the separator; returns how many entries the bundle holds. */
    public static int d(StringBuilder builder, String message, char separator, Bundle bundle) {
        builder.append(message);
        builder.append(separator);
        return bundle.size();
    }

    /**
     * Records the completion time on the first builder, then marks the second as a client error when
     * no response code was recorded, and builds it (so the failed request is still reported).
     */
    public static void q(Timer timer, NetworkMetricBuilder completed, NetworkMetricBuilder failed) {
        completed.setTimeToResponseCompleted(timer.getElapsedTime());
        failed.protoBuilder.j();
        NetworkMetric metric = (NetworkMetric) failed.protoBuilder.d;
        if (metric.httpResponseCode == null) {
            metric.networkClientError = true;
        }
        failed.build();
    }
}
