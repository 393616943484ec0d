/*
 * Error event for the celebrity screen, carrying an optional message text and an optional message
 * id; either or both may be null.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements CelebrityEvent {
    public final String errorMessage;
    public final Integer errorMessageId;

    public ErrorState(String errorMessage, Integer errorMessageId) {
        this.errorMessage = errorMessage;
        this.errorMessageId = errorMessageId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorState) {
                ErrorState errorState = (ErrorState) obj;
                if (Intrinsics.areEqual(this.errorMessage, errorState.errorMessage)) {
                    return Intrinsics.areEqual(this.errorMessageId, errorState.errorMessageId);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.errorMessage;
        int i = 0;
        // Nulls hash as 0. For example, a null message with id 5 gives 0 * 31 + 5 = 5, and two
        // errors with both fields null are equal.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.errorMessageId;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // The text is labelled Error, not ErrorState.
        return "Error(errorMessage=" + this.errorMessage + ", errorMessageId=" + this.errorMessageId + ')';
    }

    /**
     * Mask bit 1 drops errorMessage and bit 2 drops errorMessageId. For example, mask 3 gives an
     * error with both fields null.
     */
    public ErrorState(String errorMessage, Integer errorMessageId, int mask) {
        // Other mask bits are ignored. Mask 0 keeps both values, and mask 2 keeps only the
        // message.
        this((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? null : errorMessageId);
    }
}
