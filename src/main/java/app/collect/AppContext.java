package app.collect;

import android.content.Context;

/**
 * The application context under this name; hands on to AppContextProvider.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return AppContextProvider.getContext();
    }
}
