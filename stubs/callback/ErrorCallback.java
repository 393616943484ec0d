// Stand-in for kotlin.jvm.functions.Function0<Unit> (name callback.ErrorCallback): a no-argument callback run for its effect.
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ErrorCallback extends Function0<Unit> {
}
