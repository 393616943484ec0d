// Stand-in for kotlin.Unit (name common.Empty): INSTANCE is the real Unit.INSTANCE.
package common;

import kotlin.Unit;

public final class Empty {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Empty() {
    }
}
