/*
 * A coroutine body for a failed text-to-audio conversion. create copies it with the same view
 * model and throwable for a new continuation, and invoke runs that copy. invokeSuspend starts
 * logging the throwable under "scTextToAudio_Error" in an IO scope, then sets the view model's
 * state to an error result carrying the retry message.
 */
package tts;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import app.feature.ErrorLogCoroutineB;
import app.results.ErrorResult;
import dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio.TextToAudioVM;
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
 * Coroutine body run for a failure of a text-to-audio conversion: the failure is logged in the
 * background, and the screen's result becomes an error.
 */
public final class TextToAudioErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextToAudioVM viewModel;
    public final Throwable throwable;

    public TextToAudioErrorTask(TextToAudioVM viewModel, Throwable throwable, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.throwable = throwable;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TextToAudioErrorTask(viewModel, throwable, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TextToAudioErrorTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resumption value is rethrown here, before any logging or
        // state change.
        ResultKt.throwOnFailure(result);
        // The log job runs in its own new scope, not as a child of this coroutine, so the state
        // update below does not wait for it to finish.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ErrorLogCoroutineB("scTextToAudio_Error", throwable, null));
        viewModel.state.setValue(new ErrorResult(null, R.string.something_went_wrong_please_try_again));
        return Unit.INSTANCE;
    }
}
