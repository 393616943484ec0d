package app.feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback run once an action has succeeded.
 */
public interface Callback extends Function0<Unit> {
}
