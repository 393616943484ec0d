// Stand-in for Amplituda's AmplitudaProcessingOutput: the result plus the errors met while processing, handed to the error listener on get.
package linc.com.amplituda;

import java.util.List;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public final class AmplitudaProcessingOutput<T> {
    private final AmplitudaResult<T> result;
    private final List<AmplitudaException> errors;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, List<AmplitudaException> errors) {
        this.result = result;
        this.errors = errors;
    }

    /** Reports each processing error to the listener (when given), then returns the result. */
    public AmplitudaResult<T> get(AmplitudaErrorListener errorListener) {
        if (errorListener != null) {
            for (AmplitudaException error : errors) {
                errorListener.onError(error);
            }
        }
        errors.clear();
        return result;
    }
}
