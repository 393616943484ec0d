/*
 * Coroutine exception handler that forwards an uncaught error to an error task in the owning view
 * model's scope. The constructor used fixes kind: 0 for CelebrityVM and 1 for TextToAudioVM.
 * handleException uses kind to pick the matching cast and task.
 */
package app.feature;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.ScopeLauncher;
import async.ExceptionHandler;
import async.ExceptionHandlerKey;

import base.BaseViewModel;

import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio.TextToAudioVM;

import execution.ContextElement;
import execution.ExecutionContext;

import tts.TextToAudioErrorTask;

public final class CoroutineErrorHandler extends ContextElement implements ExceptionHandler {
    public final int kind;
    public final BaseViewModel viewModel;

    public CoroutineErrorHandler(CelebrityVM celebrityVM) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 0;
        this.viewModel = celebrityVM;
    }

    public CoroutineErrorHandler(TextToAudioVM textToAudioVM) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = 1;
        this.viewModel = textToAudioVM;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable th) {
        // The task is launched rather than run inline, so handleException returns at once. The
        // task runs in viewModelScope and is cancelled together with that scope.
        switch (this.kind) {
            case 0:
                ScopeLauncher.launch(ViewModelKt.getViewModelScope((CelebrityVM) this.viewModel), new CelebrityErrorTask((CelebrityVM) this.viewModel, th, null));
                return;
            default:
                ScopeLauncher.launch(ViewModelKt.getViewModelScope((TextToAudioVM) this.viewModel), new TextToAudioErrorTask((TextToAudioVM) this.viewModel, th, null));
                return;
        }
    }
}
