package app.update2;

import android.os.SystemClock;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * Shows a running percentage in a TextView: steps updates, STEP_MILLIS apart, the percentage being
 * the time elapsed since startTime out of steps * STEP_MILLIS.
 */
public final class ViewUpdater {
    private static final long STEP_MILLIS = 100L;

    /**
     * Suspend function (its state lives in ViewUpdateContinuation). A null textView only waits out the
     * steps.
     */
    public static Object update(ViewUpdater owner, TextView textView, int steps, long startTime, Continuation completion) {
        ViewUpdateContinuation continuation;
        if (completion instanceof ViewUpdateContinuation
                && (((ViewUpdateContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            continuation = (ViewUpdateContinuation) completion;
            continuation.state -= Integer.MIN_VALUE;
        } else {
            continuation = new ViewUpdateContinuation(owner, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int count;
        switch (continuation.state) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                count = 0;
                break;
            case 1:
                steps = continuation.page;
                textView = continuation.textView;
                startTime = continuation.startTime;
                count = continuation.count;
                ResultKt.throwOnFailure(continuation.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (count < steps) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            float fraction = Math.max(0f, Math.min(1f, elapsed / (float) (steps * STEP_MILLIS)));
            if (textView != null) {
                textView.setText(Math.round(fraction * 100) + "%");
            }
            count++;
            continuation.page = steps;
            continuation.fraction = fraction;
            continuation.textView = textView;
            continuation.startTime = startTime;
            continuation.elapsedTime = elapsed;
            continuation.count = count;
            continuation.state = 1;
            if (DelayKt.delay(STEP_MILLIS, continuation) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
