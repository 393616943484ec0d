package views;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Runs the action with the clicked view on each click.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setOnClick(View view, Function1 action) {
        view.setOnClickListener(action::invoke);
    }
}
