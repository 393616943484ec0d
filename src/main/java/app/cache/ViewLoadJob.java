package app.cache;

import android.view.View;

import app.ads.callbacks.CounterIncrementJob;
import dev.keego.haki.controller.HakiPolicyResistant;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body run when an ad view attaches: guards the view against covered clicks, then counts
 * the ad view.
 */
public final class ViewLoadJob extends kc.i implements oc.c {
    public final View view;

    public ViewLoadJob(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ViewLoadJob(view, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewLoadJob) create(p1, (Continuation) p2)).invokeSuspend(ec.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b7.l_2.F(obj);
        HakiPolicyResistant.applyTo(view);
        return new CounterIncrementJob(2, null).invokeSuspend(obj);
    }
}
