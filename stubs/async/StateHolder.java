// Stand-in for kotlinx.coroutines.Dispatchers (name async.StateHolder): background is the real Dispatchers.IO.
package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class StateHolder {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private StateHolder() {
    }
}
