/*
 * Maps a requested view model class to a new instance built from fields of the app-wide singleton
 * component. View models that take the same repository field, such as MainActivityVM and RecordVM
 * with videoRecordRepository, receive whatever that field holds.
 */
package di;

import androidx.lifecycle.ViewModel;

import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.RecordVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.recordcamera.RecordCameraVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio.TextToAudioVM;
import graph.SingletonComponentImpl;
import injection.ViewModelComponentBuilder;

/**
 * Builds each injected view model with its dependencies from the app-wide component.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewModel build(Class modelClass) {
        SingletonComponentImpl s = singletonComponent;
        // Each test compares the exact class with ==, so a subclass of a listed view model matches
        // nothing and falls through to the end.
        if (modelClass == MainActivityVM.class) {
            return new MainActivityVM(s.mediaRepository, s.videoRecordRepository, s.languageRepository);
        }
        if (modelClass == RecordVM.class) {
            return new RecordVM(s.context, s.videoRecordRepository, s.audioRecordRepository);
        }
        if (modelClass == RecordCameraVM.class) {
            return new RecordCameraVM(s.context);
        }
        if (modelClass == CelebrityVM.class) {
            return new CelebrityVM(s.context);
        }
        if (modelClass == TextToAudioVM.class) {
            return new TextToAudioVM(s.context, s.languageRepository);
        }
        // A class not listed above yields null rather than an exception, and the caller receives
        // that null.
        return null;
    }
}
