// Stand-in for kotlin.jvm.functions.Function2 (name functions.Func2): the real two-argument function type over Object, as suspend-lambda classes implement it.
package functions;

import kotlin.jvm.functions.Function2;

public interface Func2 extends Function2<Object, Object, Object> {
}
