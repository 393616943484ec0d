/*
 * Holds a fixed set of fully qualified class names, filled once in the constructor. A caller tests
 * a view model class with contains(cls.getName()); as a HashSet, it keeps no order and a repeated
 * add leaves one entry.
 */
package collect;

import java.util.HashSet;

import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.RecordVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.recordcamera.RecordCameraVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio.TextToAudioVM;

/**
 * Names of the view models built by the view-model component, that is, those with injected
 * dependencies.
 */
public final class ClassKeySet extends HashSet<String> {
    /**
     * Entries are the binary names from getName, so a check must compare against getName too, not
     * getSimpleName or getCanonicalName.
     */
    public ClassKeySet() {
        add(MainActivityVM.class.getName());
        add(RecordVM.class.getName());
        add(RecordCameraVM.class.getName());
        add(CelebrityVM.class.getName());
        add(TextToAudioVM.class.getName());
    }
}
