// Stand-in for kotlin.jvm.functions.Function2 (name functions.PairCallback): the real two-argument function type over Object, as suspend-lambda classes implement it.
package functions;

import kotlin.jvm.functions.Function2;

public interface PairCallback extends Function2<Object, Object, Object> {
}
