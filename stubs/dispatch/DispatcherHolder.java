// Stand-in for kotlinx.coroutines.Dispatchers (name dispatch.DispatcherHolder): background is the real Dispatchers.IO.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
