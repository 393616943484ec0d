package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.collect.AppContextProvider;

/**
 * The app's FirebaseAnalytics instance.
 */
public final class AnalyticsInstance {
    private AnalyticsInstance() {
    }

    public static FirebaseAnalytics get() {
        return FirebaseAnalytics.getInstance(AppContextProvider.getContext());
    }
}
