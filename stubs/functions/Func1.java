// Stand-in for kotlin.jvm.functions.Function1 (name functions.Func1): an alias interface of the real one-argument function type.
package functions;

import kotlin.jvm.functions.Function1;

public interface Func1<P1, R> extends Function1<P1, R> {
}
