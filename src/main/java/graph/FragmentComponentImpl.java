package graph;

import androidx.fragment.app.Fragment;

import app.feature.CelebrityFragInjector;
import app.fragments.AudioSaveFragInjector;
import app.recording.RecordCameraFragmentInjector;
import app.results.TextToAudioFragInjector;
import app.viewmodel.ViewModelFactoryEntryPoint;
import v8.ChangeVoiceFragInjector;

/**
 * The component of one fragment. It is every fragment's injector, and through parent it reaches
 * the activity's view-model factory parts.
 */
public final class FragmentComponentImpl implements CelebrityFragInjector, AudioSaveFragInjector,
        RecordCameraFragmentInjector, TextToAudioFragInjector, ChangeVoiceFragInjector,
        app.player.Mp3PlayerFragInjector, ViewModelFactoryEntryPoint {
    public final ActivityComponentImpl parent;
    public final Fragment fragment;

    public FragmentComponentImpl(ActivityComponentImpl parent, Fragment fragment) {
        this.parent = parent;
        this.fragment = fragment;
    }
}
