package app.effects;

import android.view.View;

import dev.keego.voice.changer.model.effect.VoiceModel;

import effect.EffectParam;
import effect.EffectState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Click on the reset button: every parameter of the voice model goes back to its default, and the
 * holder shows the reset values.
 */
public final class ResetAction implements Function1<View, Unit> {
    public final VoiceModel voiceModel;
    public final AdjustItemViewHolder holder;

    public ResetAction(VoiceModel voiceModel, AdjustItemViewHolder holder) {
        this.voiceModel = voiceModel;
        this.holder = holder;
    }

    @Override
    public Unit invoke(View view) {
        for (MutableStateFlow store : voiceModel.getEffects()) {
            List<EffectParam> params = new ArrayList<>();
            for (EffectParam p : ((EffectState) store.getValue()).params) {
                params.add(new EffectParam(p.type, p.nameId, p.indexParam, p.defaultValue, p.defaultValue, p.min, p.max, p.isShow));
            }
            store.setValue(new EffectState(params));
        }
        holder.bind(new AdjustItem(voiceModel));
        return Unit.INSTANCE;
    }
}
