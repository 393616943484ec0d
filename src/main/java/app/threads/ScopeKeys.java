package app.threads;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher background work runs on: kotlinx Dispatchers.IO.
 */
public final class ScopeKeys {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private ScopeKeys() {
    }
}
