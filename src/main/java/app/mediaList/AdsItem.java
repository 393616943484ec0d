/*
 * List entry wrapping a supplier that produces an ad view, which the ad holders invoke on each
 * bind; equality and hashing go through the supplier itself.
 */
package app.mediaList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AdsItem implements MediaListEntry {
    public final Function0<Object> adsContent;

    public AdsItem(Function0<Object> adsContent) {
        Intrinsics.checkNotNullParameter(adsContent, "adsContent");
        this.adsContent = adsContent;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdsItem)) {
            return false;
        }
        AdsItem other = (AdsItem) object;
        // Equality follows the supplier's equals, so two entries built from the same supplier
        // instance compare equal.
        return Intrinsics.areEqual(this.adsContent, other.adsContent);
    }

    @Override
    public int hashCode() {
        return this.adsContent.hashCode();
    }

    @Override
    public String toString() {
        return "AdsItem(adsContent=" + this.adsContent + ")";
    }
}
