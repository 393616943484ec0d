// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (descriptive name suspending.SuspendTask): the real suspend-lambda base, handed on unchanged.
package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendTask extends SuspendLambda {
    public SuspendTask(int arity, Continuation completion) {
        super(arity, completion);
    }
}
