package app.ads;

import kotlinx.coroutines.Job;
import gf.f0_2;
import gf.j0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * An atomic lock flag whose state is also published through a state flow.
 */
public final class AdLock extends AtomicBoolean {
    public final j0_2 lockState;
    public Job pendingJob;

    public AdLock() {
        super(false);
        this.lockState = f0_2.b(Boolean.FALSE);
    }

    public final void unlock() {
        // Unlocking an unlocked lock does nothing: no log, no state emission, and pendingJob is
        // kept.
        if (!get()) {
            return;
        }
        Timber.Forest.tag("AdLock").i("AdLock - unlock!");
        set(false);
        this.lockState.g(Boolean.FALSE);
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        // Dropped so a later unlock never reaches the same job again.
        this.pendingJob = null;
    }
}
