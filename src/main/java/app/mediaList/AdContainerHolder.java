/*
 * Shows an ad row in the media list: on each bind it asks the entry's AdsItem supplier for a view
 * and puts that view alone in the binding's container.
 */
package app.mediaList;

import android.view.View;
import android.widget.FrameLayout;

import base.BaseViewHolder;

import adview.AdContainerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AdContainerHolder extends BaseViewHolder {
    public final AdContainerBinding binding;

    public AdContainerHolder(AdContainerBinding binding) {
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
        // Clearing first keeps a recycled row from stacking up earlier ad views.
        container.removeAllViews();
        container.addView(adsContent);
    }
}
