// Stand-in for R8-merged Kotlin stdlib helpers (R8 name n5.a_2): Intrinsics checks, listOf, and a navigate-back helper, each handed on to the real call.
package n5;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.areEqual */
    public static boolean E(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull */
    public static void H(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void J(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void K(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** listOf(element) */
    public static List g0(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg elements) */
    public static List h0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Goes back one screen in the fragment's navigation graph. */
    public static void m0(Fragment fragment) {
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
