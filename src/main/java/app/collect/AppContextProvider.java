package app.collect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import dev.keego.voice.changer.MainApplication;

/**
 * The application context, under each name the callers use. MainApplication sets it at start; the
 * other app-context holders hand on to this one.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return MainApplication.instance;
    }

    public static Context context() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** Shows text as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG), on the main thread. */
    public static void showToast(int duration, String text) {
        Context context = getContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
    }
}
