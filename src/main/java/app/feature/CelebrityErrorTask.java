package app.feature;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityVM;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body run for a failure of the celebrity screen's work: the failure is logged in the
 * background, and the screen gets an error event.
 */
public final class CelebrityErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CelebrityVM viewModel;
    public final Throwable throwable;

    public CelebrityErrorTask(CelebrityVM viewModel, Throwable throwable, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.throwable = throwable;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CelebrityErrorTask(viewModel, throwable, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CelebrityErrorTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ErrorLogCoroutineA("scCelebrity_Error", throwable, null));
        viewModel.events.tryEmit(new ErrorState(null, R.string.something_went_wrong_please_try_again));
        return Unit.INSTANCE;
    }
}
