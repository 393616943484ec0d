/*
 * Couples a mutex with a subscriber that starts null and can be set later, with equality, hashing
 * and text over both.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import n4.j_2;

/**
 * Pairs a mutex with an optional subscriber.
 */
public final class Dependency {
    public final Mutex mutex;
    /**
     * Public and mutable, and part of equals and hashCode, so assigning it changes both results
     * for an object already held in a hashed collection.
     */
    public j_2 subscriber;

    /**
     * mutex must be non-null, since hashCode calls it without a check even though equals accepts
     * null.
     */
    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        Mutex otherMutex = dependency.mutex;
        if (!Intrinsics.areEqual(this.mutex, otherMutex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriber, dependency.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.mutex.hashCode() * 31;
        j_2 subscriber = this.subscriber;
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Dependency(mutex=");
        builder.append(this.mutex);
        builder.append(", subscriber=");
        builder.append(this.subscriber);
        builder.append(')');
        return builder.toString();
    }
}
