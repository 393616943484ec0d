package app.recording;

import androidx.lifecycle.ViewModelKt;

import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.recordcamera.RecordCameraVM;
import dev.keego.voice.changer.model.transfer.EventRecord;

import app.common.CommonUtils;
import app.concurrent.StateHolder;
import app.flow.Collector;
import app.lang.NotImplementedException;
import app.lang.UnitValue;
import app.provider.AppProvider;
import app.scope.Scopes;
import app.task.TaskLauncher;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

/**
 * Turns each EventRecord from the flow into an analytics event, a background log line, the event's
 * own callback and a view-model action. Other subtypes do nothing.
 */
public final class RecordEventCollector implements Collector {
    public final RecordCameraFragment fragment;

    public RecordEventCollector(RecordCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        EventRecord eventRecord = (EventRecord) obj;
        if (eventRecord instanceof EventRecord.StartRecord) {
            // The same string is both the tracked event name and the logged message, so keep the
            // two in step.
            CommonUtils.trackEvent(AppProvider.get(), "scRecordVideo_Start");
            // The logger runs on the IO scope, so its line may be written after recording has
            // started.
            TaskLauncher.launch(Scopes.from(StateHolder.IO), new StartRecordLogger("scRecordVideo_Start", null, null));
            ((EventRecord.StartRecord) eventRecord).getCallback().invoke();
            RecordCameraVM viewModel = fragment.getViewModel();
            RecordCameraCallback callback = new RecordCameraCallback(fragment);
            viewModel.getClass();
            Timber.Forest.tag("RecordVimel").d("startVideoRecording");
            // Overwrites any earlier job reference held in recordingJob.
            viewModel.recordingJob = com.bumptech.glide.c.A(ViewModelKt.getViewModelScope(viewModel), null, 0,
                    new StartVideoRecordingTask(viewModel, callback, null), 3);
            ((MainActivityVM) fragment.mainActivityViewModel.getValue()).recordRepository.setRecordPreviousState(eventRecord);
        } else if (eventRecord instanceof EventRecord.PauseRecord) {
            CommonUtils.trackEvent(AppProvider.get(), "scRecordVideo_Pause");
            TaskLauncher.launch(Scopes.from(StateHolder.IO), new PauseRecordLogger("scRecordVideo_Pause", null, null));
            ((EventRecord.PauseRecord) eventRecord).getCallback().invoke();
            fragment.getViewModel().getClass();
            throw new NotImplementedException("An operation is not implemented: Not yet implemented", 0);
        } else if (eventRecord instanceof EventRecord.ResumeRecord) {
            CommonUtils.trackEvent(AppProvider.get(), "scRecordVideo_Resume");
            TaskLauncher.launch(Scopes.from(StateHolder.IO), new ResumeRecordLogger("scRecordVideo_Resume", null, null));
            ((EventRecord.ResumeRecord) eventRecord).getCallback().invoke();
            fragment.getViewModel().getClass();
            throw new NotImplementedException("An operation is not implemented: Not yet implemented", 0);
        } else if (eventRecord instanceof EventRecord.StopRecord) {
            ((EventRecord.StopRecord) eventRecord).getCallback().invoke();
            ((MainActivityVM) fragment.mainActivityViewModel.getValue()).recordRepository.setRecordPreviousState(eventRecord);
            // Stop sends no analytics or log line, unlike the other branches. Its callback and
            // saved state come before the stop call.
            fragment.getViewModel().stopVideoRecording();
        }
        // Reached by start, stop and unknown subtypes.
        return UnitValue.INSTANCE;
    }
}
