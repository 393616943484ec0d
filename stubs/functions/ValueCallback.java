// Stand-in for kotlin.jvm.functions.Function1 (name functions.ValueCallback): the real one-argument function type over Object.
package functions;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
