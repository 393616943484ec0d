// Stand-in for R8-merged Kotlin helpers (R8 name n5.c): LazyKt.lazy(mode, initializer) and a playback-time label.
package n5;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class c {
    private c() {
    }

    /** lazy(mode, initializer) */
    public static Lazy l(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** A time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static CharSequence x(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
