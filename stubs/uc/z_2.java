// Stand-in for kotlin.reflect.KVariance (R8 name uc.z_2): hands on the real variances.
package uc;

import kotlin.reflect.KVariance;

public final class z_2 {
    public static final KVariance INVARIANT = KVariance.INVARIANT;
    public static final KVariance IN = KVariance.IN;
    public static final KVariance OUT = KVariance.OUT;

    private z_2() {
    }
}
