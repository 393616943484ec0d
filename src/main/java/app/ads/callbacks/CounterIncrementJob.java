/*
 * Coroutine body that may apply HakiPolicyResistant to the current activity's root view and then
 * adds one to the persisted viewCount counter in AdStats. create ignores the scope and makes a
 * fresh instance, and invoke runs that instance's invokeSuspend with Unit.
 */
package app.ads.callbacks;

import android.app.Activity;

import dev.keego.haki.controller.HakiPolicyResistant;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import uc.g0_2;
import kotlin.reflect.KProperty;

import app.prefs.PrefDelegate;
import app.state.ActivityTracker;
import app.state.AdStats;

public final class CounterIncrementJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CounterIncrementJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CounterIncrementJob(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CounterIncrementJob) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returns null when no activity is tracked; in that case only the counter update runs.
        Activity activity = ActivityTracker.currentActivity();

        if (activity != null && g0_2.R(activity))
            HakiPolicyResistant.applyTo(activity.getWindow().getDecorView().getRootView());

        AdStats counter = AdStats.INSTANCE;
        KProperty prop = AdStats.PROPERTIES[6];
        PrefDelegate storage = AdStats.viewCount;
        // viewCount sits at index 6 of AdStats.PROPERTIES, the same slot ViewCounterJob
        // increments, so both jobs add to one counter; checkNotNull throws if the stored value is
        // null.
        Integer i = (Integer) storage.readPref(counter, prop);
        Intrinsics.checkNotNull(i);

        storage.writePref(counter, AdStats.PROPERTIES[6], i + 1);
        return Unit.INSTANCE;
    }
}
