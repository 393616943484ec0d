// Stand-in for two R8 outlines placed in a Media3 package (not Media3 API): log-and-record a throwable (z) and one data-class hashCode step (a).
package androidx.media3.extractor.text.cea;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class a_2 {
    private a_2() {
    }

    /** Logs the first throwable through Timber at error level and records the second with Crashlytics. */
    public static void z(Timber.Forest forest, Throwable logged, Throwable recorded) {
        forest.e(logged);
        FirebaseCrashlytics.getInstance().recordException(recorded);
    }

    /** (hash + value's hash) * multiplier. */
    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
