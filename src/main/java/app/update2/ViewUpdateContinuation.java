/*
 * Holds the suspended state of ViewUpdater.update between resumptions; its fields keep values that
 * must survive a suspension. invokeSuspend stores the resume result and re-enters update with this
 * object.
 */
package app.update2;

import android.widget.TextView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ViewUpdateContinuation extends ContinuationImpl {
    public int page;
    public float fraction;
    public TextView textView;
    public long startTime;
    public long elapsedTime;
    public int count;
    public Object result;
    public int state;
    public final ViewUpdater owner;

    public ViewUpdateContinuation(ViewUpdater viewUpdater, Continuation continuation) {
        super(continuation);
        owner = viewUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the lower bits of state and sets its top bit, then calls update with null and
        // zeros for its other arguments.
        this.state |= Integer.MIN_VALUE;
        return ViewUpdater.update(this.owner, null, 0, 0L, this);
    }
}
