/*
 * Adapter for media entries mixed with ads, built on ItemMediaLegacyBinding rows and diffed by
 * MediaItemDiff. getItemViewType tags each entry, createViewHolder picks the holder from that tag,
 * and the media holders read isSelectable back through their adapter reference.
 */
package app.mediaList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;

import bindings.ItemMediaLegacyBinding;

import kotlinx.coroutines.flow.StateFlow;

import callbacks.ItemSelectListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import adview.AdContainerBinding;

public final class MediaAdapterLegacy extends BaseListAdapter<MediaListEntry, ItemMediaLegacyBinding> {
    public final StateFlow<Boolean> isSelectable;
    public final ItemSelectListener onItemSelect;

    public MediaAdapterLegacy(StateFlow<Boolean> isSelectable, ItemSelectListener onItemSelect) {
        super(MediaItemDiff.INSTANCE);
        Intrinsics.checkNotNullParameter(isSelectable, "isSelectable");
        Intrinsics.checkNotNullParameter(onItemSelect, "onItemSelect");
        this.isSelectable = isSelectable;
        this.onItemSelect = onItemSelect;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of MediaItem, AdsItem, MediaItem yields types 0, 1, 0; an entry of any
        // other class throws.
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
    public BaseViewHolder createViewHolder(ViewGroup parent, ViewBinding itemBinding, int viewType) {
        BaseViewHolder createViewHolder;
        // For view type 1 this binding goes unused; the ad row inflates its own AdContainerBinding
        // against parent instead.
        ItemMediaLegacyBinding itemMediaLegacyBinding = (ItemMediaLegacyBinding) itemBinding;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemMediaLegacyBinding, "binding");
        if (viewType == 0) {
            createViewHolder = new MediaViewHolderLegacy(this, itemMediaLegacyBinding);
        } else {
            // Unlike MediaAdapter, a type other than 0 or 1 is an error here instead of falling
            // back to a media row.
            if (viewType != 1) {
                throw new IllegalArgumentException("Invalid view type");
            }
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            AdContainerBinding adContainerBinding = AdContainerBinding.inflate(from, parent);
            // Each created ad holder gets its own inflated container.
            createViewHolder = new AdContainerViewHolder(adContainerBinding);
        }
        return createViewHolder;
    }
}
