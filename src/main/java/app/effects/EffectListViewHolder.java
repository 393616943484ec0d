/*
 * Binds a grid row of voice models. Each bind builds a wrapping flexbox layout manager and a new
 * VoiceModelGridAdapter, whose selection callback carries the parent EffectsAdapter and the bound
 * item, then submits the item's voice models. The row item must be an EffectItems, since its list
 * is read after a cast.
 */
package app.effects;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import databinding.ItemEffectsBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;

import callback.ItemSelectCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public class EffectListViewHolder extends BaseViewHolder {
    public final EffectsAdapter parentAdapter;

    public final ItemEffectsBinding binding;

    public final Fragment fragment;

    public EffectListViewHolder(EffectsAdapter effectsAdapter, Fragment fragment, ItemEffectsBinding itemEffectsBinding) {
        super(itemEffectsBinding);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.parentAdapter = effectsAdapter;
        this.fragment = fragment;
        this.binding = itemEffectsBinding;
    }

    /**
     * The callback gets the parent adapter and this row's item, so each grid knows which row it
     * belongs to.
     */
    public VoiceModelGridAdapter createAdapter(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "data");
        return new VoiceModelGridAdapter(this.fragment, new ItemSelectCallback(7, this.parentAdapter, listItem));
    }

    @Override
    public final void bind(Object obj) {
        ListItem listItem = (ListItem) obj;
        Intrinsics.checkNotNullParameter(listItem, "data");
        ItemEffectsBinding itemEffectsBinding = this.binding;
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemEffectsBinding.getRoot().getContext());
        // Space-evenly is set, with a layout request, only when the manager does not already use
        // it.
        int i = flexboxLayoutManager.getJustifyContent();
        if (i != JustifyContent.SPACE_EVENLY) {
            flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
            flexboxLayoutManager.requestLayout();
        }
        // Rows wrap left to right, aligned on the text baseline.
        flexboxLayoutManager.setAlignItems(AlignItems.BASELINE);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        itemEffectsBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        BaseListAdapter adapter = createAdapter(listItem);
        List list = ((EffectItems) listItem).voiceModels;
        adapter.submitItems(list);
        // Reads the first model for the log, so the list must not be empty.
        Timber.Forest.d(androidx.camera.core.impl.f.j("bind: ", list.get(0)));
        itemEffectsBinding.recyclerView.setAdapter(adapter);
    }
}
