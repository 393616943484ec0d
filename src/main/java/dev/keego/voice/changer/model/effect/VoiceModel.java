package dev.keego.voice.changer.model.effect;

import effect.EffectState;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A voice effect: its name and one state flow per effect, holding that effect's parameters.
 * Two models are equal when they are of the same kind with the same name.
 */
public abstract class VoiceModel {
    public final String name;
    private final List<MutableStateFlow> effects = new ArrayList<>();

    protected VoiceModel(String name, EffectState... states) {
        this.name = name;
        for (EffectState state : states) {
            effects.add(StateFlowKt.MutableStateFlow(state));
        }
    }

    public final List<MutableStateFlow> getEffects() {
        return effects;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && name.equals(((VoiceModel) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(name=" + name + ")";
    }
}
