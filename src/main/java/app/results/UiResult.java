package app.results;

/**
 * The text-to-audio screen's result: idle, loading, success or error.
 */
public interface UiResult {
}
