/*
 * Gives each row its own lifecycle scope. launch starts a coroutine there and records it in jobs;
 * cancelJobs, which the adapter in this package calls, cancels every recorded job and forgets it.
 */
package base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Row holder built on a binding. It is a lifecycle owner, so rows can launch collectors; the
 * adapter cancels a row's collectors before it is bound again or recycled.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
    public final LifecycleRegistry lifecycle;
    private final List<Job> jobs = new ArrayList<>();

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        lifecycle = new LifecycleRegistry(this);
        // The registry starts in CREATED, and nothing in this class moves it further.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    public abstract void bind(Object item);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * The job is kept so a later bind or recycle can cancel it; the scope itself stays usable for
     * new launches.
     */
    public static Job launch(BaseViewHolder holder, Function2 block) {
        Job job = BuildersKt.launch(LifecycleKt.getCoroutineScope(holder.lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        holder.jobs.add(job);
        return job;
    }

    void cancelJobs() {
        for (Job job : jobs) {
            job.cancel(null);
        }
        // Clearing keeps cancelled jobs from piling up across rebinds.
        jobs.clear();
    }
}
