package app.concurrent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher background work runs on: kotlinx Dispatchers.IO.
 */
public final class StateHolder {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private StateHolder() {
    }
}
