// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (descriptive name coroutine.SuspendFrame): the real suspend-function frame base, handed on unchanged.
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(Continuation completion) {
        super(completion);
    }
}
