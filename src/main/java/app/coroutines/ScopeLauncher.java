package app.coroutines;

import df.q1_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx launch: starts the suspend block in the scope with the default start.
 */
public final class ScopeLauncher {
    private ScopeLauncher() {
    }

    public static q1_2 launch(CoroutineScope scope, Function2 block) {
        return new q1_2(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }
}
