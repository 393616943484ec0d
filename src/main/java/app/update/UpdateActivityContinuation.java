/*
 * Holds the saved state of a suspended SuccessUpdateActivity.resumeUpdate call: result keeps the
 * value it resumes with, label tracks progress, and L$0 and I$0 hold values across the suspension.
 * Resuming calls resumeUpdate again with this object.
 */
package app.update;

import dev.keego.haki.in_app_update.SuccessUpdateActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateActivityContinuation extends ContinuationImpl {
    public SuccessUpdateActivity L$0;
    public int I$0;
    public Object result;
    public int label;
    public final SuccessUpdateActivity this$0;

    public UpdateActivityContinuation(SuccessUpdateActivity successUpdateActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = successUpdateActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return SuccessUpdateActivity.resumeUpdate(this.this$0, 0, this);
    }
}
