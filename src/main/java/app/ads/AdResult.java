package app.ads;

/**
 * A base class for representing the result of an Ad load
 */
public abstract class AdResult {
    public final Object result;

    /**
     * Subclasses pass their result here and also store it in a field of the same name.
     */
    public AdResult(Object obj) {
        this.result = obj;
    }

    /**
     * Listener attached to this result.
     */
    public abstract AdListener getListener();
}
