/*
 * Adapter for a flat list of media entries mixed with ad entries, diffed with MediaItemDiff.
 * getItemViewType maps each entry's class to a view type, and createViewHolder turns that type
 * into a media row or an ad row. Media rows get this adapter and read isSelectable through it.
 */
package app.mediaList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;

import bindings.ItemMediaBinding;

import kotlinx.coroutines.flow.StateFlow;

import callbacks.ItemSelectListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import adview.AdContainerBinding;

public final class MediaAdapter extends BaseListAdapter<MediaListEntry, ItemMediaBinding> {
    public final StateFlow<Boolean> isSelectable;
    public final ItemSelectListener onItemSelect;

    public MediaAdapter(StateFlow<Boolean> isSelectable, ItemSelectListener onItemSelect) {
        super(MediaItemDiff.INSTANCE);
        Intrinsics.checkNotNullParameter(isSelectable, "isSelectable");
        Intrinsics.checkNotNullParameter(onItemSelect, "onItemSelect");
        this.isSelectable = isSelectable;
        this.onItemSelect = onItemSelect;
    }

    @Override
    public int getItemViewType(int position) {
        // MediaItem maps to 0 and AdsItem to 1; any other MediaListEntry implementation throws
        // NoWhenBranchMatchedException, so a new entry kind needs a branch here and in
        // createViewHolder.
        MediaListEntry item = (MediaListEntry) this.currentList.get(position);
        if (item instanceof MediaItem) {
            return 0;
        }
        if (item instanceof AdsItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, ViewBinding binding, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        ItemMediaBinding it = (ItemMediaBinding) binding;
        if (viewType == 0) {
            return new MediaViewHolder(this, it);
        }
        if (viewType == 1) {
            // Ad rows ignore the supplied ItemMediaBinding and inflate their own
            // AdContainerBinding against parent.
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            AdContainerBinding adContainerBinding = AdContainerBinding.inflate(from, parent);
            return new AdContainerHolder(adContainerBinding);
        }
        // Any other view type falls back to a media row.
        return new MediaViewHolder(this, it);
    }
}
