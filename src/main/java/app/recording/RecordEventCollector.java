/*
 * Turns each recording event from a flow into logging, callbacks and view model calls for
 * RecordCameraFragment. Start, pause and resume each log a named analytics event, launch the
 * matching logger coroutine on an IO scope, and then run the event's callback. Start goes on to
 * launch the recording task in the view model's scope and keep its job. Start and stop both store
 * the event as the previous record state in the main activity view model. Stop runs its callback
 * and stores the state before asking the view model to stop; other event types do nothing.
 */
package app.recording;

import androidx.lifecycle.ViewModelKt;

import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.recordcamera.RecordCameraVM;
import dev.keego.voice.changer.model.transfer.EventRecord;

import app.collect.AppContextProvider;
import app.coroutines.ScopeLauncher;
import app.flow.Collector;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class RecordEventCollector implements Collector {
    public final RecordCameraFragment fragment;

    public RecordEventCollector(RecordCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than an EventRecord.
        EventRecord eventRecord = (EventRecord) obj;
        if (eventRecord instanceof EventRecord.StartRecord) {
            FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scRecordVideo_Start", null);
            // Each event gets a new IO scope that nothing here cancels, so the log write is not
            // tied to the fragment. The logger receives a null throwable and writes only the event
            // name.
            ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new StartRecordLogger("scRecordVideo_Start", null, null));
            ((EventRecord.StartRecord) eventRecord).getCallback().invoke();
            RecordCameraVM viewModel = fragment.getViewModel();
            // The callback is built around the fragment and passed into the recording task.
            RecordCameraCallback callback = new RecordCameraCallback(fragment);
            viewModel.getClass();
            Timber.Forest.tag("RecordVimel").d("startVideoRecording");
            // Keeping the job in recordingJob lets the view model reach the running task later. It
            // runs in viewModelScope, so clearing the view model cancels it.
            viewModel.recordingJob = ScopeLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new StartVideoRecordingTask(viewModel, callback, null));
            ((MainActivityVM) fragment.mainActivityViewModel.getValue()).recordRepository.setRecordPreviousState(eventRecord);
        } else if (eventRecord instanceof EventRecord.PauseRecord) {
            FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scRecordVideo_Pause", null);
            ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new PauseRecordLogger("scRecordVideo_Pause", null, null));
            ((EventRecord.PauseRecord) eventRecord).getCallback().invoke();
            fragment.getViewModel().getClass();
            throw new NotImplementedError("An operation is not implemented: Not yet implemented");
        } else if (eventRecord instanceof EventRecord.ResumeRecord) {
            FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scRecordVideo_Resume", null);
            ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ResumeRecordLogger("scRecordVideo_Resume", null, null));
            ((EventRecord.ResumeRecord) eventRecord).getCallback().invoke();
            fragment.getViewModel().getClass();
            throw new NotImplementedError("An operation is not implemented: Not yet implemented");
        } else if (eventRecord instanceof EventRecord.StopRecord) {
            ((EventRecord.StopRecord) eventRecord).getCallback().invoke();
            ((MainActivityVM) fragment.mainActivityViewModel.getValue()).recordRepository.setRecordPreviousState(eventRecord);
            // Stop skips analytics and the logger coroutine, unlike the other three events.
            fragment.getViewModel().stopVideoRecording();
        }
        return Unit.INSTANCE;
    }
}
