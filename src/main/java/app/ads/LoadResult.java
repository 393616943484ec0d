package app.ads;

/**
 * Outcome of showing a full-screen ad, handed to the action that runs after it.
 */
public abstract class LoadResult extends y7.g_2 {
    public LoadResult() {
    }
}
