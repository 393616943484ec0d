package app.feature;

/**
 * An event of the celebrity screen: loading, error or success.
 */
public interface CelebrityEvent {
}
