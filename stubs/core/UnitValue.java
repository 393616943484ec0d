// Stand-in for kotlin.Unit (name core.UnitValue): INSTANCE is the real Unit.INSTANCE.
package core;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
