// Stand-in for kotlinx.coroutines.BuildersKt.launch (name f8.d_2): launches the block in the scope with the default start and returns the job.
package f8;

import df.q1_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class d_2 {
    private d_2() {
    }

    public static q1_2 a(CoroutineScope scope, Function2 block) {
        return new q1_2(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }
}
