/*
 * Logs one line for the start of a recording as a coroutine body. The helper writes the message
 * and a space into the builder and fills a fresh bundle. Only a positive helper result adds the
 * bundle as JSON, and the line is sent both to Timber at info level and to Crashlytics. create
 * makes a new instance carrying the same message and throwable for the given continuation, and
 * invoke runs it at once with Unit. A stored throwable is passed on with the Timber forest only
 * after the line has gone out.
 */
package app.recording;

import android.os.Bundle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import json.GsonHolder;
import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class StartRecordLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final Throwable throwable;

    public StartRecordLogger(
            String str,
            Throwable th,
            Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.throwable = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartRecordLogger(this.message, this.throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartRecordLogger) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed into the resume is thrown again here, before anything is logged.
        ResultKt.throwOnFailure(obj);
        FirebaseCrashlytics crashLog = FirebaseCrashlytics.getInstance();
        Bundle bundle = new Bundle();
        StringBuilder sb2 = new StringBuilder();
        String json;
        // Appends the message and a space; a positive result means the bundle holds parameters.
        if (com.google.android.gms.internal.play_billing.a_2.d(sb2, this.message, ' ', bundle) > 0) {
            json = GsonHolder.gson.toJson(bundle);
        } else {
            // Without parameters the JSON part is empty, so "scRecordVideo_Start" is logged as
            // "scRecordVideo_Start " with its trailing space.
            json = "";
        }
        String content = sb2.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(content);
        // Crashlytics receives the same text as Timber, so both logs match line for line.
        crashLog.log(content);

        Throwable th2 = this.throwable;
        if (th2 != null) {
            androidx.media3.extractor.text.cea.a_2.z(forest, th2, th2);
        }
        return Unit.INSTANCE;
    }
}
