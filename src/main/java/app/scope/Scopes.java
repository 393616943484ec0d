package app.scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * kotlinx CoroutineScope(context): a new scope over the context.
 */
public final class Scopes {
    private Scopes() {
    }

    public static CoroutineScope from(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
