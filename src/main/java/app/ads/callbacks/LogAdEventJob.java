/*
 * Coroutine body that writes one ad event line. It fills a parameter bundle with the tracker's ad
 * unit and placement fields and lets the caller's block add to it. It then logs the message with
 * the bundle as JSON to Timber and to a second logger. An error, when given, is logged separately
 * afterwards.
 */
package app.ads.callbacks;

import android.os.BaseBundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import json.GsonHolder;
import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class LogAdEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final Throwable error;
    public final AdEventTracker tracker;
    public final Function1<Object, Object> block;

    public LogAdEventJob(String message, Throwable error, Continuation continuation, AdEventTracker tracker,
                  Function1<Object, Object> block) {
        super(2, continuation);
        this.message = message;
        this.error = error;
        this.tracker = tracker;
        this.block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Carries the message, error, tracker and block into the new instance, so each run logs
        // the same event.
        return new LogAdEventJob(message, error, completion, tracker, block);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LogAdEventJob) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        j4.e_2 logger = j4.e_2.a();
        a4.b_2 bundle = new a4.b_2();
        bundle.a("unit_id", tracker.adUnit.unitId());
        bundle.a("ad_type", tracker.adUnit.type().toString());
        bundle.a("ad_network", tracker.adUnit.network().toString());
        bundle.a("placement_id", tracker.placement.getId());
        bundle.a("enable", tracker.placement.getEnable().toString());

        // Runs after the five standard keys are set, so the block's entries go into the same
        // bundle as them.
        block.invoke(bundle);

        BaseBundle params = bundle.a;
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(' ');
        // The line is the message, a space, then the JSON; for example, message hk_ad_clicked with
        // an empty bundle gives hk_ad_clicked followed by one space.
        String bundleToJson = params.size() > 0 ?
                GsonHolder.gson.toJson(params) :
                "";

        sb.append(bundleToJson);
        String msg = sb.toString();
        Timber.Forest.i(msg);

        logger.b(msg);
        if (error != null) {
            androidx.media3.extractor.text.cea.a_2.z(Timber.Forest, error, error);
        }
        return Unit.INSTANCE;
    }
}
