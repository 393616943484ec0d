package graph;

import android.content.Context;

import dev.keego.voice.changer.repository.LanguageRepository;
import dev.keego.voice.changer.repository.MediaRepository;
import dev.keego.voice.changer.repository.RecordRepository;

/**
 * The app-wide component: one instance of each shared dependency.
 */
public final class SingletonComponentImpl {
    private static SingletonComponentImpl instance;

    public final Context context;
    public final MediaRepository mediaRepository = new MediaRepository();
    public final RecordRepository videoRecordRepository = new RecordRepository();
    public final RecordRepository audioRecordRepository = new RecordRepository();
    public final LanguageRepository languageRepository = new LanguageRepository();

    private SingletonComponentImpl(Context context) {
        this.context = context;
    }

    public static synchronized SingletonComponentImpl get(Context context) {
        // A new application (a new process; under Robolectric, each test) gets a new component.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SingletonComponentImpl(context.getApplicationContext());
        }
        return instance;
    }
}
