// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (descriptive name coroutines.SuspendLambdaBase): the real suspend-lambda base, handed on unchanged.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
