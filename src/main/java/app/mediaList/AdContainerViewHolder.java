/*
 * Ad row holder created by MediaAdapterLegacy for view type 1; each bind calls the AdsItem
 * supplier again and places the returned view as the container's only child.
 */
package app.mediaList;

import android.view.View;
import android.widget.FrameLayout;

import base.BaseViewHolder;

import adview.AdContainerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdContainerViewHolder extends BaseViewHolder {
    public final AdContainerBinding binding;

    public AdContainerViewHolder(AdContainerBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        MediaListEntry data = (MediaListEntry) item;
        Intrinsics.checkNotNullParameter(data, "data");
        AdsItem adsItem = (AdsItem) data;
        View adsContent = (View) adsItem.adsContent.invoke();
        FrameLayout container = (FrameLayout) binding.container;
        container.removeAllViews();
        // addView throws if the view already has a parent, so the supplier must return a detached
        // view.
        container.addView(adsContent);
    }
}
