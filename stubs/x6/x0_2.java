// Stand-in for an R8-named app-context getter (b() = the application context); hands on to app.collect.AppContextProvider.
package x6;

import android.content.Context;

import app.collect.AppContextProvider;

public final class x0_2 {
    private x0_2() {
    }

    public static Context b() {
        return AppContextProvider.getContext();
    }
}
