// Stand-in for kotlin.jvm.functions.Function2 (name function.BinaryFunction): the real two-argument function type over Object, as suspend-lambda classes implement it.
package function;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
