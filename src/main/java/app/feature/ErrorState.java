package app.feature;

import checks.Checks;

/**
 * Error event that carries a message string, a message resource id, or both. Either field may be
 * null.
 */
public final class ErrorState implements CelebrityEvent {
    public final String errorMessage;
    public final Integer errorMessageId;

    public ErrorState(String str, Integer num) {
        this.errorMessage = str;
        this.errorMessageId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        // Value equality on both fields, consistent with hashCode.
        if (this != obj) {
            if (obj instanceof ErrorState) {
                ErrorState errorState = (ErrorState) obj;
                if (Checks.areEqual(this.errorMessage, errorState.errorMessage)) {
                    Object obj2 = errorState.errorMessageId;
                    Object obj3 = this.errorMessageId;
                    return Checks.areEqual(obj3, obj2);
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
        // A null field counts as 0. For example, with both fields null the hash is 0 * 31 + 0 = 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.errorMessageId;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "Error(errorMessage=" + this.errorMessage + ", errorMessageId=" + this.errorMessageId + ')';
    }

    /**
     * Mask bit 1 drops str and bit 2 drops num. For example, mask 3 gives an error with both
     * fields null.
     */
    public ErrorState(String str, Integer num, int i) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num);
    }
}
