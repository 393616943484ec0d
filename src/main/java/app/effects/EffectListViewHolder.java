package app.effects;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayoutManager;

import databinding.ItemEffectsBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;

import callback.ItemSelectCallback;

import java.util.List;

import timber.log.Timber;

/**
 * Shows one EffectItems entry as a wrapping grid of voice models.
 */
public class EffectListViewHolder extends BaseViewHolder {
    public final EffectsAdapter adapterFactory;

    public final ItemEffectsBinding binding;

    public final Fragment fragment;

    public EffectListViewHolder(EffectsAdapter effectsAdapter, Fragment fragment, ItemEffectsBinding itemEffectsBinding) {
        super(itemEffectsBinding);
        n5.a_2.K(fragment, "fragment");
        this.adapterFactory = effectsAdapter;
        this.fragment = fragment;
        this.binding = itemEffectsBinding;
    }

    /**
     * Public and non-final, so a subclass can supply a different adapter for the grid.
     */
    public StateHolder createAdapter(ListItem listItem) {
        n5.a_2.K(listItem, "data");
        return new StateHolder(this.fragment, new ItemSelectCallback(7, this.adapterFactory, listItem));
    }

    @Override
    public final void bind(Object obj) {
        // Precondition: the data must be an EffectItems. Its voiceModels list must be non-empty,
        // because the log line reads element 0.
        ListItem listItem = (ListItem) obj;
        n5.a_2.K(listItem, "data");
        ItemEffectsBinding itemEffectsBinding = this.binding;
        // The layout manager is rebuilt on each bind, so settings from a previous item never carry
        // over.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemEffectsBinding.getRoot().getContext());
        int i = flexboxLayoutManager.getJustifyContent();
        if (i != 5) {
            flexboxLayoutManager.setJustifyContent(5);
            flexboxLayoutManager.requestLayout();
        }
        flexboxLayoutManager.setAlignItems(3);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        itemEffectsBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        BaseListAdapter adapter = createAdapter(listItem);
        List list = ((EffectItems) listItem).voiceModels;
        adapter.submitItems(list);
        Timber.Forest.d(androidx.camera.core.impl.f.j("bind: ", list.get(0)));
        itemEffectsBinding.recyclerView.setAdapter(adapter);
    }
}
