/*
 * Describes a failed ad load as an error code plus the raw result, the listener and the network
 * details, with equality, hashing and text over all four. The result also goes to the AdResult
 * base, so the base field and this class's field hold the same reference.
 */
package app.ads;

import errors.ErrorCodes;
import kotlin.jvm.internal.Intrinsics;

/**
 * A subclass of AdResult representing a failed ad load
 */
public final class FailedAdResult extends AdResult {
    public final int errorCode;
    public final Object result;
    public final AdListener listener;
    public final NetworkInfo2 networkInfo;

    /**
     * Stores every argument as given with no checks; each reference may be null.
     */
    public FailedAdResult(int errorCode, Object result, AdListener listener, NetworkInfo2 networkInfo) {
        super(result);
        this.errorCode = errorCode;
        this.result = result;
        this.listener = listener;
        this.networkInfo = networkInfo;
    }

    // Bits of defaultMask mark arguments replaced by their default (null).
    public FailedAdResult(int errorCode, Object result, NetworkInfo2 networkInfo, int defaultMask) {
        // The listener is always null here; mask 2 drops result and mask 8 drops networkInfo, so
        // (5, r, n, 10) gives errorCode 5 with all three references null.
        this(errorCode, (defaultMask & 2) != 0 ? null : result, null, (defaultMask & 8) != 0 ? null : networkInfo);
    }

    @Override
    public final AdListener getListener() {
        return this.listener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedAdResult)) {
            return false;
        }
        FailedAdResult failed = (FailedAdResult) obj;
        if (this.errorCode != failed.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, failed.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listener, failed.listener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkInfo, failed.networkInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds errorCode, result, listener and networkInfo in that order, multiplying by 31
        // between steps; errorCode 3 with all references null gives 3*31*31*31 = 89373.
        int codeHash = Integer.hashCode(this.errorCode) * 31;
        Object obj = this.result;
        int networkHash = 0;
        int hashCode = (codeHash + (obj == null ? 0 : obj.hashCode())) * 31;
        AdListener listener = this.listener;
        int hashCode2 = (hashCode + (listener == null ? 0 : listener.hashCode())) * 31;
        NetworkInfo2 networkInfo = this.networkInfo;
        if (networkInfo != null) {
            networkHash = networkInfo.hashCode();
        }
        return hashCode2 + networkHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Failed(errorCode=");
        // Shows the code through ErrorCodes.name rather than as a raw number.
        builder.append(ErrorCodes.name(this.errorCode));
        builder.append(", result=");
        builder.append(this.result);
        builder.append(", listener=");
        builder.append(this.listener);
        builder.append(", networkInfo=");
        builder.append(this.networkInfo);
        builder.append(')');
        return builder.toString();
    }
}
