package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs an analytics event that has no parameters.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static void log(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, null);
    }
}
