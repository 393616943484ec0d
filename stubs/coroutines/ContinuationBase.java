// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (descriptive name coroutines.ContinuationBase): the real suspend-function frame base, handed on unchanged.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
