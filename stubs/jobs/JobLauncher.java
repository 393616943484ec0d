// Stand-in for kotlinx launch helpers (name jobs.JobLauncher): the scope of a view's lifecycle, and BuildersKt.launch with the default start.
package jobs;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import df.q1_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class JobLauncher {
    private JobLauncher() {
    }

    /** The lifecycle scope of the view's tree owner; a main-thread scope when the view has none. */
    public static CoroutineScope scopeOf(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner != null) {
            return LifecycleOwnerKt.getLifecycleScope(owner);
        }
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    public static q1_2 launch(CoroutineScope scope, Function2 block) {
        return new q1_2(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }
}
