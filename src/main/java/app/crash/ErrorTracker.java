package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash reporter under this name: hands each exception on to FirebaseCrashlytics.
 */
public final class ErrorTracker {
    private static final ErrorTracker INSTANCE = new ErrorTracker();

    private ErrorTracker() {
    }

    public static ErrorTracker getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
