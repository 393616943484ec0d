// Stand-in for kotlin.jvm.functions.Function1 (name oc.b_2): the real one-argument function type over Object.
package oc;

import kotlin.jvm.functions.Function1;

public interface b_2 extends Function1<Object, Object> {
}
