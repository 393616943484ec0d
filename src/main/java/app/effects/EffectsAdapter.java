/*
 * Drives the top-level effects list, which holds two kinds of rows: EffectItems rows become
 * EffectListViewHolder grids, and AdjustItem rows become AdjustItemViewHolder parameter lists.
 * getItemViewType maps each item to 0 or 1. Both holder factories turn that number back into an
 * inflated binding and holder, and they hand the stored fragment to grid rows. Submitted lists are
 * diffed with ListItemDiffCallback.
 */
package app.effects;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import databinding.ItemAdjustmentParBinding;
import databinding.ItemEffectsBinding;
import databinding.ItemEffectsRowBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class EffectsAdapter extends BaseListAdapter {

    /**
     * Passed to every grid row holder this adapter creates.
     */
    public final Fragment fragment;

    public EffectsAdapter(Fragment fragment) {
        super(ListItemDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Fragment fragment = this.fragment;
        if (i == 0) {
            ItemEffectsBinding itemEffectsBindingA = ItemEffectsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemEffectsBindingA, "inflate(\n               \u2026se,\n                    )");
            return new EffectListViewHolder(this, fragment, itemEffectsBindingA);
        }
        if (i == 1) {
            // Inflated with the default data binding component and left unattached, since the
            // RecyclerView attaches the row itself.
            ItemAdjustmentParBinding itemAdjustmentParBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_adjustment_par, viewGroup, false, DataBindingUtil.getDefaultComponent());
            Intrinsics.checkNotNullExpressionValue(itemAdjustmentParBindingInflate, "inflate(\n               \u2026se,\n                    )");
            return new AdjustItemViewHolder(itemAdjustmentParBindingInflate);
        }
        ItemEffectsBinding itemEffectsBindingA2 = ItemEffectsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemEffectsBindingA2, "inflate(\n               \u2026se,\n                    )");
        return new EffectListViewHolder(this, fragment, itemEffectsBindingA2);
    }

    @Override
    public final int getItemViewType(int i) {
        // Any other ListItem subtype throws NoWhenBranchMatchedException, so only these two item
        // kinds may be submitted.
        ListItem item = (ListItem) items.get(i);
        if (item instanceof EffectItems) {
            return 0;
        }
        if (item instanceof AdjustItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final BaseViewHolder createViewHolder(ViewGroup viewGroup, ViewBinding binding, int i) {
        // The cast requires an ItemEffectsRowBinding; any other binding type throws
        // ClassCastException before anything is inflated.
        ItemEffectsRowBinding rowBinding = (ItemEffectsRowBinding) binding;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(rowBinding, "binding");
        Fragment fragment = this.fragment;
        if (i == 0) {
            ItemEffectsBinding itemEffectsBindingA = ItemEffectsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemEffectsBindingA, "inflate(\n               \u2026se,\n                    )");
            return new EffectListViewHolder(this, fragment, itemEffectsBindingA);
        }
        if (i == 1) {
            ItemAdjustmentParBinding itemAdjustmentParBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_adjustment_par, viewGroup, false, DataBindingUtil.getDefaultComponent());
            Intrinsics.checkNotNullExpressionValue(itemAdjustmentParBindingInflate, "inflate(\n               \u2026se,\n                    )");
            return new AdjustItemViewHolder(itemAdjustmentParBindingInflate);
        }
        // Unknown types fall back to the grid row, as in onCreateViewHolder.
        ItemEffectsBinding itemEffectsBindingA2 = ItemEffectsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemEffectsBindingA2, "inflate(\n               \u2026se,\n                    )");
        return new EffectListViewHolder(this, fragment, itemEffectsBindingA2);
    }
}
