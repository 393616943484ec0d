// Stand-in for kotlin.jvm.functions.Function1 (name function.UnaryFunction): the real one-argument function type over Object.
package function;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
}
