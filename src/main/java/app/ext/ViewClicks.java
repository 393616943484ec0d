package app.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that ignores a second tap arriving within 500 ms of the last handled one.
 */
public final class ViewClicks {
    private static final long INTERVAL_MS = 500;

    private ViewClicks() {
    }

    public static void setSafeClickListener(View view, Function1 action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick < INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                action.invoke(v);
            }
        });
    }
}
