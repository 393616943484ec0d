// Stand-in for kotlin.jvm.functions.Function0 (name callbacks.ErrorCallback): a no-argument supplier, e.g. of an ad view.
package callbacks;

import kotlin.jvm.functions.Function0;

public interface ErrorCallback extends Function0<Object> {
}
