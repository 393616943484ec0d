// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (R8 name kc.i): the real suspend-lambda base, handed on unchanged.
package kc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i extends SuspendLambda {
    public i(int arity, Continuation completion) {
        super(arity, completion);
    }
}
