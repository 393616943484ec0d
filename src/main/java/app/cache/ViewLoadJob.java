/*
 * Runs as a coroutine block on an ad view. It first applies HakiPolicyResistant to the view. It
 * then hands off to a CounterIncrementJob of kind 2 and returns whatever that job's invokeSuspend
 * returns.
 */
package app.cache;

import android.view.View;

import app.ads.callbacks.CounterIncrementJob;
import dev.keego.haki.controller.HakiPolicyResistant;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run when an ad view attaches: guards the view against covered clicks, then counts
 * the ad view.
 */
public final class ViewLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    /**
     * Arity 2 matches Function2: the block is called with a scope and a continuation.
     */
    public ViewLoadJob(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Makes a fresh block for each start, holding the same view; invoke then runs it at once
        // with Unit as the resume value.
        return new ViewLoadJob(view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewLoadJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure, before the view is touched.
        ResultKt.throwOnFailure(obj);
        HakiPolicyResistant.applyTo(view);
        return new CounterIncrementJob(2, null).invokeSuspend(obj);
    }
}
