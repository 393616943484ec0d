/*
 * Holds an error code and error object for a failed outcome; unlike FailedLoad it extends no
 * result type, and equality, hashing and text cover both fields.
 */
package app.ads;

import errors.ErrorCodes;
import kotlin.jvm.internal.Intrinsics;

public final class FailedOutcome {
    public final int errorCode;
    public final Object error;

    public FailedOutcome(int errorCode, Object error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedOutcome)) {
            return false;
        }
        // Reached only for another FailedOutcome, so a FailedLoad with identical fields is never
        // equal; errors are compared null-safely.
        FailedOutcome failed = (FailedOutcome) obj;
        if (this.errorCode != failed.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, failed.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The code goes through Integer.hashCode before mixing; equal codes still give equal
        // hashes, matching equals.
        int codeHash = Integer.hashCode(this.errorCode) * 31;
        Object obj = this.error;
        // errorCode 4 with error null yields 4*31 + 0 = 124.
        return codeHash + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Failed(errorCode=");
        builder.append(ErrorCodes.name(this.errorCode));
        builder.append(", error=");
        builder.append(this.error);
        builder.append(')');
        return builder.toString();
    }
}
