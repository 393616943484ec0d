/*
 * Coroutine body that writes one captured message, plus an optional Throwable, to the logs. The
 * StringBuilder, message, a space and a new Bundle go to a_2.d, and the Bundle is added as Gson
 * JSON only when d returns more than zero. The resulting line is logged through Timber at info
 * level and given to b on the j4.e_2.a() object. create makes a fresh instance carrying msg and
 * cause, and invoke creates one and runs it immediately.
 */
package app.player;

import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import json.GsonHolder;
import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class BundleInfoLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable $cause;
    public final String $msg;

    public BundleInfoLogger(String str, Throwable th, Continuation continuation) {
        // Arity 2 because invoke takes a scope and a continuation.
        super(2, continuation);
        this.$msg = str;
        this.$cause = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BundleInfoLogger(this.$msg, this.$cause, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BundleInfoLogger) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here; the body has no suspension points and finishes in one
        // call.
        ResultKt.throwOnFailure(obj);
        j4.e_2 crashReporter = j4.e_2.a();
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        String encode;
        // Appends the message and a separator, then reports how many extras the bundle holds
        if (com.google.android.gms.internal.play_billing.a_2.d(sb, this.$msg, ' ', bundle) > 0) {
            encode = GsonHolder.gson.toJson(bundle);
        } else {
            // With a count of zero or less, only what a_2.d put into sb remains.
            encode = "";
        }
        sb.append(encode);
        String message = sb.toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(message);
        crashReporter.b(message);
        Throwable cause = this.$cause;
        if (cause != null) {
            // Runs only when a cause was captured.
            androidx.media3.extractor.text.cea.a_2.z(forest, cause, cause);
        }
        return Unit.INSTANCE;
    }
}
