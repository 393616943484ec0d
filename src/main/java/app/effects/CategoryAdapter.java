/*
 * List adapter whose items are category ids, diffed by value. It keeps the fragment and the
 * VoiceSettingsViewModel that its row holders reach through it.
 */
package app.effects;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import app.voicesettings.VoiceSettingsViewModel;

import base.BaseListAdapter;
import base.BaseViewHolder;

import databinding.ItemCategoryBinding;

/**
 * Outer list of the effects screen: one row per category id in items, each filled by its own
 * collector from voiceSettings.
 */
public final class CategoryAdapter extends BaseListAdapter<Integer, ItemCategoryBinding> {
    public final Fragment fragment;
    public final VoiceSettingsViewModel voiceSettings;

    public CategoryAdapter(Fragment fragment, VoiceSettingsViewModel voiceSettings) {
        // Both callbacks compare with equals, so a row counts as unchanged while its id stays. If
        // [0, 1] is replaced by [0, 2], the first row is kept and the second is replaced. Items
        // must be non-null or equals throws.
        super(new DiffUtil.ItemCallback<Integer>() {
            @Override
            public boolean areItemsTheSame(Integer oldItem, Integer newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Integer oldItem, Integer newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.fragment = fragment;
        this.voiceSettings = voiceSettings;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, ViewBinding binding, int viewType) {
        // Each holder gets this adapter, which is how it reaches fragment and voiceSettings; the
        // cast expects the binding of item_category.
        return new CategoryViewHolder(this, (ItemCategoryBinding) binding);
    }
}
