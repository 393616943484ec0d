package support;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two R8-merged helpers: an analytics event without parameters, and the null check R8 leaves on a
 * value of a class it removed.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Logs the named analytics event; a null context logs nothing. */
    public static void logEvent(Context context, String name) {
        if (context == null) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, null);
    }

    public static void checkItem(Object item) {
        Intrinsics.checkNotNull(item);
    }
}
