// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler.Key (name async.ExceptionHandlerKey): INSTANCE is the real key.
package async;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerKey {
    public static final CoroutineExceptionHandler.Key INSTANCE = CoroutineExceptionHandler.Key;

    private ExceptionHandlerKey() {
    }
}
