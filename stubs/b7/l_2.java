// Stand-in for an R8-merged helper: the haki "show full-screen ad, then call back" extension.
package b7;

import android.app.Activity;

import dev.keego.haki.ads.fullscreen.FullscreenAdRequest;
import kotlin.jvm.functions.Function1;

import app.fullscreen.AdShower;

public final class l_2 {
    private l_2() {
    }

    /** Shows the ad of the request over the activity, then calls back with the outcome (an app.ads.LoadResult). */
    public static void E(FullscreenAdRequest request, Activity activity, Object dialog, Function1 callback, int mask) {
        AdShower.INSTANCE.show(request, activity, callback);
    }
}
