package tasks;

import android.os.Handler;
import android.os.SystemClock;

import app.cache.TimeoutHandler;

/**
 * Runnables posted to a handler, chosen by kind. 1: the timeout tick of a TimeoutHandler: unless
 * cancelled, once timeoutMillis have passed since lastTime it cancels the handler and gives its
 * callback the elapsed milliseconds; before that it posts itself again for the time left.
 */
public final class HandlerTask implements Runnable {
    public final Handler handler;
    public final int kind;

    public HandlerTask(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        TimeoutHandler timeout = (TimeoutHandler) handler;
        if (timeout.cancelled.get()) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - timeout.lastTime;
        if (elapsed >= timeout.timeoutMillis) {
            if (timeout.cancelled.compareAndSet(false, true)) {
                timeout.callback.invoke(elapsed);
            }
        } else {
            timeout.postDelayed(this, timeout.timeoutMillis - elapsed);
        }
    }
}
