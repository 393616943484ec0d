/*
 * Coroutine body that writes one log line from a message and an optional throwable, and is
 * launched on a background scope. invoke builds a fresh instance for the given scope and
 * continuation, runs its body once with Unit, and returns Unit. invokeSuspend builds the line in a
 * StringBuilder, sends it to Timber at info level and to the Crashlytics log, then passes the
 * throwable to a helper when one was given.
 */
package app.update2;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import json.GsonHolder;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import timber.log.Timber;

public final class ErrorLogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final String message;

    public ErrorLogContinuation(String str,
                                Throwable th, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives and forwards to
        // create.
        super(2, continuation);
        this.message = str;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorLogContinuation(this.message, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorLogContinuation continuation = (ErrorLogContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, so a failed resume never produces a
        // log line.
        ResultKt.throwOnFailure(obj);
        FirebaseCrashlytics crashLog = FirebaseCrashlytics.getInstance();
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String json;
        // The bundle is serialized to JSON and appended only when the helper returns a positive
        // value; otherwise the line ends with an empty suffix.
        if (com.google.android.gms.internal.play_billing.a_2.d(builder, this.message, ' ', bundle) > 0) {
            json = GsonHolder.gson.toJson(bundle);
        } else {
            json = "";
        }
        String line = builder.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(line);
        crashLog.log(line);
        Throwable th = this.error;
        // When no throwable was passed, as with the update-click call in
        // UpdateDialogClickListener, only the text line is logged.
        if (th != null) {
            androidx.media3.extractor.text.cea.a_2.z(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
