/*
 * Wraps a list of voice models as one list item so they can be shown together as a grid row.
 * Equality, hashing and text come only from the list, and a null list is rejected.
 */
package app.effects;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EffectItems implements ListItem {
    public final List voiceModels;

    public EffectItems(List list) {
        Intrinsics.checkNotNullParameter(list, "voiceModels");
        this.voiceModels = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EffectItems) && Intrinsics.areEqual(this.voiceModels, ((EffectItems) obj).voiceModels);
    }

    @Override
    public final String toString() {
        return "EffectItems(voiceModels=" + this.voiceModels + ")";
    }

    @Override
    public final int hashCode() {
        return this.voiceModels.hashCode();
    }
}
