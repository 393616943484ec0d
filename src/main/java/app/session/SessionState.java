package app.session;

/**
 * The name a session subscriber registers under.
 */
public enum SessionState {
    CRASHLYTICS,
    PERFORMANCE
}
