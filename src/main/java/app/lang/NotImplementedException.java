package app.lang;

/**
 * R8-merged error class; kind 0 is kotlin's NotImplementedError (what TODO() throws).
 */
public final class NotImplementedException extends Error {
    public final int kind;

    public NotImplementedException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
