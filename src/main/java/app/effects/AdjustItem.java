/*
 * Wraps one VoiceModel as a list item so the effects list can show an adjustment row for it.
 * Equality, hashing and text come only from the wrapped model, so two items holding equal models
 * compare equal.
 */
package app.effects;

import dev.keego.voice.changer.model.effect.VoiceModel;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustItem implements ListItem {

    public final VoiceModel voiceModel;

    public AdjustItem(VoiceModel voiceModel) {
        Intrinsics.checkNotNullParameter(voiceModel, "voiceModel");
        this.voiceModel = voiceModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AdjustItem) && Intrinsics.areEqual(this.voiceModel, ((AdjustItem) obj).voiceModel);
    }

    @Override
    public final String toString() {
        return "AdjustItem(voiceModel=" + this.voiceModel + ")";
    }

    @Override
    public final int hashCode() {
        return this.voiceModel.hashCode();
    }
}
