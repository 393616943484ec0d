/*
 * Diffs slider rows by the state store they come from and by their parameter index. Each bound
 * slider writes user changes back through setValue. setValue replaces the store's EffectState with
 * a copy in which that one parameter's value is changed.
 */
package app.effects;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

import dev.keego.voice.changer.model.effect.VoiceModel;

import databinding.ItemEffectParamBinding;

import effect.EffectParam;
import effect.EffectState;

import base.BaseListAdapter;
import base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Slider rows for the visible parameters of one voice model. Moving a slider writes the new value
 * into the state of the effect the row came from.
 */
public final class EffectParamAdapter extends BaseListAdapter<EffectDto, ItemEffectParamBinding> {
    public final VoiceModel voiceModel;

    public EffectParamAdapter(VoiceModel voiceModel) {
        super(new DiffUtil.ItemCallback<EffectDto>() {
            @Override
            public boolean areItemsTheSame(EffectDto oldItem, EffectDto newItem) {
                // The same item means the same store object, compared by reference, and the same
                // index, so two stores that share an index stay separate rows.
                return oldItem.parent == newItem.parent && oldItem.indexParam == newItem.indexParam;
            }

            @Override
            public boolean areContentsTheSame(EffectDto oldItem, EffectDto newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.voiceModel = voiceModel;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, ViewBinding binding, int viewType) {
        return new ParamViewHolder((ItemEffectParamBinding) binding);
    }

    /**
     * Builds a new list rather than changing the old one, so the store gets a new EffectState. For
     * example, with params indexed 0, 1 and 2 and row.indexParam 1 set to 0.7, the result is [p0,
     * p1 with value 0.7, p2]. Every param with a matching index is replaced; with no match, the
     * store is set to an equal copy.
     */
    static void setValue(EffectDto row, float value) {
        MutableStateFlow store = (MutableStateFlow) row.parent;
        List<EffectParam> params = new ArrayList<>();
        for (EffectParam p : ((EffectState) store.getValue()).params) {
            params.add(p.indexParam != row.indexParam ? p
                    : new EffectParam(p.type, p.nameId, p.indexParam, value, p.defaultValue, p.min, p.max, p.isShow));
        }
        store.setValue(new EffectState(params));
    }

    static final class ParamViewHolder extends BaseViewHolder {
        final ItemEffectParamBinding binding;

        ParamViewHolder(ItemEffectParamBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(Object item) {
            EffectDto row = (EffectDto) item;
            binding.tvParamName.setText(row.nameId);
            Slider slider = binding.slider;
            // Removes the listener a recycled slider got for an earlier row; otherwise it would
            // keep writing into that row's store.
            slider.clearOnChangeListeners();
            // The range is set before the value, so the value is taken against this row's min and
            // max.
            slider.setValueFrom(row.min);
            slider.setValueTo(row.max);
            slider.setValue(row.value);
            // The listener is added after setValue and acts only when fromUser is true, so binding
            // never writes back to the store.
            slider.addOnChangeListener((s, value, fromUser) -> {
                if (fromUser) {
                    setValue(row, value);
                }
            });
        }
    }
}
