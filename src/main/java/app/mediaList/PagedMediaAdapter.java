/*
 * Outer adapter whose rows are kotlin.Pair values, each shown by a ListItem built from
 * ItemCategoryBinding and this adapter. It holds the shared selection flag, the two ad suppliers,
 * the audio and video select handlers and a selection state flow, all reachable through the
 * adapter reference each ListItem receives. It also keeps optional references to a MediaAdapter
 * and a MediaAdapterLegacy, which clear releases.
 */
package app.mediaList;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import base.BaseListAdapter;
import base.BaseViewHolder;

import databinding.ItemCategoryBinding;

import selection.SelectionState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import mywork.AdsCallback;
import app.mywork.MyWorkSelectHandler;

import kotlin.jvm.functions.Function0;
import callbacks.ItemSelectListener;

import kotlin.jvm.internal.Intrinsics;

public final class PagedMediaAdapter extends BaseListAdapter<kotlin.Pair, ItemCategoryBinding> {
    public final Function0<Object> adsFirst;
    public final Function0<Object> adsSecond;
    /**
     * Not set here; assigned from outside and reset to null by clear.
     */
    public MediaAdapter mediaAdapter;
    public final StateFlow<Boolean> isSelectable;
    public MediaAdapterLegacy legacyAdapter;
    public final ItemSelectListener onVideoSelect;
    public final ItemSelectListener onAudioSelect;
    public final MutableStateFlow<SelectionState> selectedState;

    public PagedMediaAdapter(MutableStateFlow<Boolean> isSelectable, AdsCallback adsFirst, AdsCallback adsSecond) {
        super(PagedMediaItemDiff.INSTANCE);
        // The select listeners are fixed to the AUDIO and VIDEO handlers; callers cannot supply
        // them.
        Intrinsics.checkNotNullParameter(isSelectable, "isSelectable");
        this.isSelectable = isSelectable;
        this.onAudioSelect = MyWorkSelectHandler.audioSelected;
        this.onVideoSelect = MyWorkSelectHandler.videoSelected;
        this.adsFirst = adsFirst;
        this.adsSecond = adsSecond;
        // Selection starts as SelectionState.EMPTY for each new adapter.
        this.selectedState = StateFlowKt.MutableStateFlow(SelectionState.EMPTY);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, ViewBinding binding, int viewType) {
        ItemCategoryBinding itemCategoryBinding = (ItemCategoryBinding) binding;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemCategoryBinding, "binding");
        // Every view type gets the same ListItem holder.
        return new ListItem(this, itemCategoryBinding);
    }

    @Override
    public void clear() {
        // The base clear runs first, then both inner adapter references are dropped.
        super.clear();
        this.mediaAdapter = null;
        this.legacyAdapter = null;
    }
}
