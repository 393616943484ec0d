package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash log under this name: hands each line on to FirebaseCrashlytics.
 */
public final class CrashLogger {
    private static final CrashLogger INSTANCE = new CrashLogger();

    private CrashLogger() {
    }

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
