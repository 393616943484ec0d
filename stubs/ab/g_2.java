// Stand-in for R8-merged Kotlin helpers: string concatenation and the Firebase logEvent(name) extension.
package ab;

import android.os.Bundle;

public final class g_2 {
    private g_2() {
    }

    public static String i(String first, Object second) {
        return first + second;
    }

    public static void y(d4.a_2 analytics, String name) {
        analytics.a(new Bundle(), name);
    }
}
