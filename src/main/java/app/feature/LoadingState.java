/*
 * Stateless loading event; its two shared instances are unequal, because equals compares identity.
 */
package app.feature;

public final class LoadingState implements CelebrityEvent {
    public static final LoadingState instance = new LoadingState();
    public static final LoadingState fallbackInstance = new LoadingState();
}
