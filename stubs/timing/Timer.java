// Stand-in for Firebase Performance's Timer (name timing.Timer): a wall-clock start time and a monotonic clock, both in microseconds.
package timing;

import java.util.concurrent.TimeUnit;

public final class Timer {
    /** Wall-clock start time, in microseconds. */
    public long startTime;
    /** System.nanoTime() at the start, in microseconds. */
    public long highResTime;

    public Timer() {
        reset();
    }

    public void reset() {
        startTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        highResTime = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /** Microseconds since the start. */
    public long getElapsedTime() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - highResTime;
    }
}
