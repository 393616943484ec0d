/*
 * A Handler on the main looper that holds a timeout length, a callback, a cancel flag and a ticker
 * task bound to itself. The constructor only stores these and starts the flag at false.
 */
package app.cache;

import android.os.Handler;
import android.os.Looper;

import app.ads.display.TimeoutCallback;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.HandlerTask;

public final class TimeoutHandler extends Handler {
    public final Function1<Object, Object> callback;
    public final AtomicBoolean cancelled;
    public long lastTime;
    public static final int MESSAGE_WHAT = 0;
    public final long timeoutMillis;
    public final HandlerTask ticker;

    public TimeoutHandler(long timeoutMillis, TimeoutCallback callback) {
        // Because it is bound to the main looper, any message it handles runs on the UI thread.
        super(Looper.getMainLooper());
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
        this.cancelled = new AtomicBoolean(false);
        this.ticker = new HandlerTask(this, 1);
    }
}
