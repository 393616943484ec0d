/*
 * Keeps an AppContext reachable through a final field typed as Context.
 */
package app.context;

import android.content.Context;

import app.core.AppContext;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(AppContext context) {
        this.context = context;
    }
}
