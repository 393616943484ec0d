package app.collect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import dev.keego.voice.changer.MainApplication;

/**
 * The application context, which MainApplication sets at start.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return MainApplication.instance;
    }

    /** Shows text as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG), on the main thread. */
    public static void showToast(int duration, String text) {
        Context context = getContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
    }
}
