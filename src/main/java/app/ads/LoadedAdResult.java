/*
 * Describes a successful ad load as the loaded result, its listener and network details, with
 * equality, hashing and text over all three. The result also goes to the AdResult base, so both
 * fields hold the same reference.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * A subclass of AdResult representing a successful ad load
 */
public final class LoadedAdResult extends AdResult {
    public final Object result;
    public final AdListener listener;
    public final NetworkInfo2 networkInfo;

    public LoadedAdResult(Object result, AdListener listener, NetworkInfo2 networkInfo) {
        super(result);
        this.result = result;
        this.listener = listener;
        this.networkInfo = networkInfo;
    }

    // Bit 4 of defaultMask replaces networkInfo by its default (null).
    public LoadedAdResult(Object result, NetworkInfo2 networkInfo, int defaultMask) {
        // The listener is always null here; mask 4 drops networkInfo, so (r, n, 4) keeps r with a
        // null networkInfo while (r, n, 0) keeps both.
        this(result, null, (defaultMask & 4) != 0 ? null : networkInfo);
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
        if (!(obj instanceof LoadedAdResult)) {
            return false;
        }
        LoadedAdResult loaded = (LoadedAdResult) obj;
        if (!Intrinsics.areEqual(this.result, loaded.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listener, loaded.listener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkInfo, loaded.networkInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds result, listener and networkInfo with a multiplier of 31 between steps and 0 for
        // null; all three null gives 0, and only networkInfo set gives exactly networkInfo's own
        // hash.
        int networkHash = 0;
        Object obj = this.result;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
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
        StringBuilder builder = new StringBuilder("Loaded(result=");
        builder.append(this.result);
        builder.append(", listener=");
        builder.append(this.listener);
        builder.append(", networkInfo=");
        builder.append(this.networkInfo);
        builder.append(')');
        return builder.toString();
    }
}
