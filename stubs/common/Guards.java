// Stand-in for R8-merged helpers (name common.Guards): Kotlin Intrinsics checks, DialogFragment.show and NavController.navigate.
package common;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Guards {
    private Guards() {
    }

    public static void requireNotNullParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void showDialog(DialogFragment dialog, FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }

    /** navigate(destinationId, args); mask bit 2 means args was left out. */
    public static void navigate(Fragment fragment, int destinationId, Bundle args, int mask) {
        NavHostFragment.findNavController(fragment).navigate(destinationId, (mask & 2) != 0 ? null : args);
    }
}
