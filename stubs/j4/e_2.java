// Stand-in for FirebaseCrashlytics under its R8 name: a() = getInstance(), b = log, c = recordException; hands on to FirebaseCrashlytics.
package j4;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }

    public void b(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void c(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
