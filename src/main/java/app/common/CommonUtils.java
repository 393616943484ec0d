package app.common;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Small shared helpers: an analytics event without parameters, and the last step of a generated
 * toString.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Logs the named analytics event; a null context logs nothing. */
    public static void trackEvent(Context context, String name) {
        if (context == null) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, null);
    }

    /** Appends the value and the suffix and returns the whole text. */
    public static String appendAndFinish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
