/*
 * Coroutine body that logs a message and an optional error. The message, followed by the bundle in
 * JSON when a helper returns a positive count, is written to Timber at info level and to the
 * Crashlytics log. create copies the message and error into a new lambda, and invoke builds that
 * lambda and runs it directly.
 */
package app.feature;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function2;

import json.GsonHolder;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import timber.log.Timber;

public final class ErrorLogCoroutineC extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final String message;

    public ErrorLogCoroutineC(String message, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorLogCoroutineC(this.message, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorLogCoroutineC) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed on resume is rethrown; any other value is unused.
        ResultKt.throwOnFailure(obj);
        FirebaseCrashlytics crashLogger = FirebaseCrashlytics.getInstance();
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String str;
        // The helper is called with the builder, the message, a space character and the bundle. A
        // positive return adds the bundle as JSON from the shared Gson; otherwise nothing is
        // added.
        if (com.google.android.gms.internal.play_billing.a_2.d(builder, this.message, ' ', bundle) > 0) {
            str = GsonHolder.gson.toJson(bundle);
        } else {
            str = "";
        }
        str = builder.append(str).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(str);
        crashLogger.log(str);
        Throwable th = this.error;
        if (th != null) {
            // Runs only when an error was supplied, with the Timber forest and the throwable
            // passed twice.
            androidx.media3.extractor.text.cea.a_2.z(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
