// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (name async.ExceptionHandler): the real handler type; the context comes in as an ExecutionContext.
package async;

import execution.ExecutionContext;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface ExceptionHandler extends CoroutineExceptionHandler {
    void handleException(ExecutionContext context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(ExecutionContext.of(context), exception);
    }
}
