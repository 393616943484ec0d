// Stand-in for kotlin.time.DurationUnit (name duration.TimeScale): hands on the real unit.
package duration;

import kotlin.time.DurationUnit;

public final class TimeScale {
    public static final DurationUnit MINUTES = DurationUnit.MINUTES;

    private TimeScale() {
    }
}
