// Stand-in for kotlin.Unit (name values.NoValue): INSTANCE is the real Unit.INSTANCE.
package values;

import kotlin.Unit;

public final class NoValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NoValue() {
    }
}
