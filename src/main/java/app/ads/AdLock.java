/*
 * Holds an atomic lock flag, mirrors its value into lockState for observers, and keeps one
 * pendingJob that unlocking cancels.
 */
package app.ads;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * An atomic lock flag whose state is also published through a state flow.
 */
public final class AdLock extends AtomicBoolean {
    public final MutableStateFlow lockState;
    public Job pendingJob;

    public AdLock() {
        super(false);
        this.lockState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Returns at once if already unlocked; otherwise it clears the flag, then publishes FALSE,
     * then cancels any pendingJob and drops the reference.
     */
    public final void unlock() {
        if (!get()) {
            return;
        }
        Timber.Forest.tag("AdLock").i("AdLock - unlock!");
        set(false);
        this.lockState.setValue(Boolean.FALSE);
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.pendingJob = null;
    }
}
