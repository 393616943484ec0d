/*
 * A single-pass coroutine body that builds one log line from an event name, writes it to Timber at
 * info level and to the Crashlytics log, and forwards an optional throwable to a further logging
 * call. It has no suspension points, so invokeSuspend runs to the end on first resume.
 * MenuClickListener launches it on an IO scope with a null throwable.
 */
package app.drawer;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.play_billing.a_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function2;

import json.GsonHolder;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

import kotlin.Unit;

public final class ActionLogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String eventName;

    public final Throwable throwable;

    public ActionLogJob(String eventName, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.throwable = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionLogJob(this.eventName, this.throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point when launched: makes a copy bound to the given continuation and runs its
        // body at once.
        return ((ActionLogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed Result, so nothing is logged in that case.
        ResultKt.throwOnFailure(obj);
        FirebaseCrashlytics crashLog = FirebaseCrashlytics.getInstance();
        Bundle bundle = new Bundle();
        StringBuilder stringBuilder = new StringBuilder();
        // The bundle is appended as JSON only when the helper reports entries.
        int count = a_2.d(stringBuilder, this.eventName, ' ', bundle);
        String string = stringBuilder.append(count > 0 ? GsonHolder.gson.toJson((Object) bundle) : "").toString();
        Timber.Forest.i(string, new Object[0]);
        // The same text goes to both sinks, so local logs and crash reports match.
        crashLog.log(string);
        Throwable th = this.throwable;
        if (th != null) {
            androidx.media3.extractor.text.cea.a_2.z(Timber.Forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
