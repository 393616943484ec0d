// Stand-in for an R8-merged helper class (R8 name uc.g0_2): Hilt's Preconditions.checkState and an activity-alive check.
package uc;

import android.app.Activity;

public final class g0_2 {
    private g0_2() {
    }

    /** Preconditions.checkState */
    public static void B(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean R(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
