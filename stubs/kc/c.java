// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (R8 name kc.c): the real suspend-function frame base, handed on unchanged.
package kc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c extends ContinuationImpl {
    public c(Continuation completion) {
        super(completion);
    }
}
