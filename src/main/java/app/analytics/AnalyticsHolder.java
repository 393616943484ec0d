package app.analytics;

import android.content.Context;

import app.collect.AppContextProvider;

/**
 * The context analytics events are logged with; hands on to AppContextProvider.
 */
public final class AnalyticsHolder {
    private AnalyticsHolder() {
    }

    public static Context get() {
        return AppContextProvider.getContext();
    }
}
