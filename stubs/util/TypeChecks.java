// Stand-in for an R8 null check on a value of a class R8 removed (name util.TypeChecks): Intrinsics.checkNotNull.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static void check(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
