// Stand-in for Amplituda's AmplitudaException: why an audio file could not be processed.
package linc.com.amplituda.exceptions;

public class AmplitudaException extends Exception {
    public AmplitudaException(String message) {
        super(message);
    }

    public AmplitudaException(String message, Throwable cause) {
        super(message, cause);
    }
}
