// Stand-in for an R8-merged helper (name jobs.JobLauncher): the coroutine scope of a view's lifecycle.
package jobs;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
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
}
