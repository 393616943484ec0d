// Stand-in for kotlin.time.DurationUnit (R8 name cf.c): hands on the real unit.
package cf;

import kotlin.time.DurationUnit;

public final class c {
    public static final DurationUnit SECONDS = DurationUnit.SECONDS;

    private c() {
    }
}
