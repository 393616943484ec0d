/*
 * Coroutine body that, for a view-based ad result, builds the ad's view for the given activity,
 * applies HakiPolicyResistant to it and adds one to the persisted viewCount counter. Any other
 * LoadResult type does nothing and returns Unit. create copies the result and activity into a
 * fresh instance, and invoke runs it with Unit.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.view.View;

import dev.keego.haki.controller.HakiPolicyResistant;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.reflect.KProperty;

import app.ads.LoadResult;
import app.ads.ViewLoadResult;
import app.prefs.PrefDelegate;
import app.state.AdStats;

public final class ViewCounterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadResult adSource;
    public final Activity activity;

    public ViewCounterJob(LoadResult adSource, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.adSource = adSource;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ViewCounterJob(adSource, activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewCounterJob) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadResult adSource = this.adSource;
        if (adSource instanceof ViewLoadResult) {
            // The view is created here and only passed to applyTo; this job neither attaches nor
            // returns it.
            View view = ((ViewLoadResult) adSource).createView(activity);
            HakiPolicyResistant.applyTo(view);

            AdStats counter = AdStats.INSTANCE;
            KProperty prop = AdStats.PROPERTIES[6];
            PrefDelegate pref = AdStats.viewCount;

            // Same counter slot as CounterIncrementJob; checkNotNull throws if the stored value is
            // null, so the write is skipped.
            Integer i = (Integer) pref.readPref(counter, prop);
            Intrinsics.checkNotNull(i);

            pref.writePref(counter, AdStats.PROPERTIES[6], i + 1);
        }
        return Unit.INSTANCE;
    }
}
