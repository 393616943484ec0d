/*
 * Holds request options, a preload flag and a nullable collapsible flag, compared by value over
 * both.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Options for an ad request.
 */
public final class AdRequest {
    /**
     * Final and set false by the only constructor, so every instance has preload false.
     */
    public final boolean preload;
    /**
     * Public and mutable, and it feeds equals and hashCode, so changing it alters the hash of an
     * already stored object.
     */
    public Boolean collapsible;

    public AdRequest() {
        this.preload = false;
        this.collapsible = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdRequest)) {
            return false;
        }
        AdRequest adRequest = (AdRequest) obj;
        boolean otherPreload = adRequest.preload;
        if (this.preload != otherPreload) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collapsible, adRequest.collapsible)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Encodes preload as 1 for true and 0 for false, then adds collapsible's hash: preload
        // false with collapsible TRUE gives 0*31 + 1231 = 1231, with null gives 0.
        boolean preload = this.preload;
        int preloadHash = 1;
        if (!preload) {
            preloadHash = preload ? 1 : 0;
        }
        int hash = preloadHash * 31;
        Boolean collapsible = this.collapsible;
        return hash + (collapsible == null ? 0 : collapsible.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AdRequest(preload=");
        builder.append(this.preload);
        builder.append(", isCollapsible=");
        builder.append(this.collapsible);
        builder.append(')');
        return builder.toString();
    }
}
