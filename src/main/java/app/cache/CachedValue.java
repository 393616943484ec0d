/*
 * Holds a deferred result with the time it was stored, and reports whether that entry is inside a
 * 30-minute window and whether it holds a completed FailedAdResult. Callers set value and
 * timestamp directly, and isFresh and isUsable read them.
 */
package app.cache;

import app.ads.FailedAdResult;

import kotlinx.coroutines.Deferred;

import common.Guards;

import duration.Durations;
import kotlin.time.DurationUnit;

import util.DurationUtils;

public final class CachedValue {
    public final int mode;

    /**
     * Epoch milliseconds compared with System.currentTimeMillis; left at 0, any entry counts as
     * stale.
     */
    public long timestamp;

    public Deferred value;

    public CachedValue(int mode) {
        this.mode = mode;
    }

    /**
     * Never returns null: an unset value goes to Guards.throwUninitialized, and the throw null
     * after it raises NullPointerException if that call returns.
     */
    public final Deferred getValue() {
        Deferred value = this.value;
        if (value != null) {
            return value;
        }
        Guards.throwUninitialized("value");
        throw null;
    }

    // Mode 0 only checks the age; other modes also need a stored value.
    public final boolean isFresh() {
        switch (this.mode) {
            case 0:
                // Example: stored at 1,000,000 ms and checked at 2,700,000 ms gives 1,700,000 ms,
                // under the 1,800,000 ms window, so the entry is fresh.
                if (System.currentTimeMillis() - this.timestamp < Durations.toMillis(DurationUtils.toDuration(30, DurationUnit.MINUTES))) {
                    return true;
                }
                return false;
            default:
                Deferred current = this.value;
                if (current != null) {
                    if (System.currentTimeMillis() - this.timestamp < Durations.toMillis(DurationUtils.toDuration(30, DurationUnit.MINUTES))) {
                        return true;
                    }
                }
                return false;
        }
    }

    public final boolean isUsable() {
        // In mode 0 a fresh entry with no value reaches getValue and throws; getCompleted is read
        // only after isCompleted is true.
        if (isFresh() && getValue().isCompleted() && (getValue().getCompleted() instanceof FailedAdResult)) {
            return true;
        }
        return false;
    }
}
