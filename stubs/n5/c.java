// Stand-in for an R8-merged helper (R8 name n5.c): a playback-time label.
package n5;

import java.util.Locale;

public final class c {
    private c() {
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
