/*
 * Wraps a session ID string as a value whose equality, hashing and text depend only on that ID.
 */
package app.session;

import androidx.camera.core.impl.f;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) obj;
        if (!Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls sessionId.hashCode directly, so sessionId must be non-null even though equals
        // alone would accept null.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return f.l(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
