// Stand-in for kotlin.Unit (R8 name ec.z_2): a holds the real Unit.INSTANCE.
package ec;

import kotlin.Unit;

public final class z_2 {
    public static final Unit a = Unit.INSTANCE;

    private z_2() {
    }
}
