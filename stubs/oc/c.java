// Stand-in for kotlin.jvm.functions.Function2 (name oc.c): the real two-argument function type over Object, as suspend-lambda classes implement it.
package oc;

import kotlin.jvm.functions.Function2;

public interface c extends Function2<Object, Object, Object> {
}
