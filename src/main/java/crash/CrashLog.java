package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash log under this name: hands each line on to FirebaseCrashlytics.
 */
public final class CrashLog {
    private static final CrashLog INSTANCE = new CrashLog();

    private CrashLog() {
    }

    public static CrashLog getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
