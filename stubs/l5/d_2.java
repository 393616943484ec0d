// Stand-in for kotlin.ranges.RangesKt (R8 name l5.d_2): coerceIn, handed on to the real call.
package l5;

import kotlin.ranges.RangesKt;

public final class d_2 {
    private d_2() {
    }

    /** value.coerceIn(minimum, maximum) */
    public static float c(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
