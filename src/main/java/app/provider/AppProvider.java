package app.provider;

import android.content.Context;

import app.collect.AppContextProvider;

/**
 * The application context under this name; hands on to AppContextProvider.
 */
public final class AppProvider {
    private AppProvider() {
    }

    public static Context get() {
        return AppContextProvider.getContext();
    }
}
