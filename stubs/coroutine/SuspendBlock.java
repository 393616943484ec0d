// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (descriptive name coroutine.SuspendBlock): the real suspend-lambda base, handed on unchanged.
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
