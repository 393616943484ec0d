package app.recording;

import java.io.File;

import dev.keego.voice.changer.activitity.mainactivity.fragment.record.recordcamera.RecordCameraVM;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of one video recording: records until the view model is told to stop, then hands
 * the written file to the callback.
 */
public final class StartVideoRecordingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RecordCameraVM viewModel;
    public final RecordCameraCallback callback;

    public StartVideoRecordingTask(RecordCameraVM viewModel, RecordCameraCallback callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartVideoRecordingTask(viewModel, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartVideoRecordingTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = viewModel.recordVideo(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A null file means another recording was already running.
        if (result != null) {
            callback.invoke((File) result);
        }
        return Unit.INSTANCE;
    }
}
