package holder;

import android.app.Application;

import dev.keego.voice.changer.MainApplication;

/**
 * The running Application under this name.
 */
public final class AppHolder {
    private AppHolder() {
    }

    public static Application application() {
        return MainApplication.instance;
    }
}
