// Stand-in for kotlinx.coroutines.BuildersKt.launch (name launch.CoroutineLauncher): launches the block in the scope with the default start and returns the job.
package launch;

import df.q1_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static q1_2 launch(CoroutineScope scope, Function2 block) {
        return new q1_2(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }
}
