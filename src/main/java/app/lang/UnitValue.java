package app.lang;

import kotlin.Unit;

/**
 * kotlin.Unit under the app's name: INSTANCE is Unit.INSTANCE.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
