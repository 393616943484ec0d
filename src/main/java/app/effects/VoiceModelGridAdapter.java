package app.effects;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;

import callback.ItemSelectCallback;

import databinding.ItemEffectsRowBinding;

import dev.keego.voice.changer.model.effect.VoiceModel;

/**
 * The grid of voice models of one EffectItems row. Each cell shows the model's name; tapping it
 * hands the model to onSelect.
 */
public final class VoiceModelGridAdapter extends BaseListAdapter<VoiceModel, ItemEffectsRowBinding> {
    public final Fragment fragment;
    public final ItemSelectCallback onSelect;

    public VoiceModelGridAdapter(Fragment fragment, ItemSelectCallback onSelect) {
        super(new DiffUtil.ItemCallback<VoiceModel>() {
            @Override
            public boolean areItemsTheSame(VoiceModel oldItem, VoiceModel newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(VoiceModel oldItem, VoiceModel newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.fragment = fragment;
        this.onSelect = onSelect;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, ViewBinding binding, int viewType) {
        ItemEffectsRowBinding row = (ItemEffectsRowBinding) binding;
        return new BaseViewHolder(row) {
            @Override
            public void bind(Object item) {
                VoiceModel voiceModel = (VoiceModel) item;
                row.tvName.setText(voiceModel.name);
                row.getRoot().setOnClickListener(v -> onSelect.invoke(voiceModel));
            }
        };
    }
}
