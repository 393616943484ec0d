/*
 * Binds one category page. The bound value is a category key, and its position in the adapter's
 * items picks which CategoryCollector runs. Each bind sets a fresh EffectsAdapter for the fragment
 * on the inner vertical list. The collector is launched through BaseViewHolder.launch with this
 * holder and the adapter.
 */
package app.effects;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCategoryBinding;

import base.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public class CategoryViewHolder extends BaseViewHolder {

    public final ItemCategoryBinding binding;

    public final CategoryAdapter viewModel;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, ItemCategoryBinding itemCategoryBinding) {
        super(itemCategoryBinding);
        Intrinsics.checkNotNullParameter(itemCategoryBinding, "binding");
        this.viewModel = categoryAdapter;
        this.binding = itemCategoryBinding;
    }

    /**
     * Returns a new adapter on every call, so no effects list is shared between binds.
     */
    public EffectsAdapter createAdapter() {
        return new EffectsAdapter(this.viewModel.fragment);
    }

    @Override
    public final void bind(Object obj) {
        int intValue = ((Number) obj).intValue();
        CategoryAdapter categoryAdapter = this.viewModel;
        // indexOf gives -1 when the key is not among the adapter's items.
        int indexOf = categoryAdapter.items.indexOf(Integer.valueOf(intValue));
        ItemCategoryBinding itemCategoryBinding = this.binding;
        // Positions 0 and 1 launch collectors 0 and 1, and position 2 launches 3. Any other
        // position, including -1 for a missing key, launches 2.
        if (indexOf == 0) {
            itemCategoryBinding.recyclerView.setAdapter(createAdapter());
            BaseViewHolder.launch(this, new CategoryCollector(0, categoryAdapter, this, null));
        } else if (indexOf == 1) {
            itemCategoryBinding.recyclerView.setAdapter(createAdapter());
            BaseViewHolder.launch(this, new CategoryCollector(1, categoryAdapter, this, null));
        } else if (indexOf != 2) {
            itemCategoryBinding.recyclerView.setAdapter(createAdapter());
            BaseViewHolder.launch(this, new CategoryCollector(2, categoryAdapter, this, null));
        } else {
            itemCategoryBinding.recyclerView.setAdapter(createAdapter());
            BaseViewHolder.launch(this, new CategoryCollector(3, categoryAdapter, this, null));
        }
        // The layout manager is replaced on every bind as well.
        RecyclerView recyclerView = itemCategoryBinding.recyclerView;
        Context context = itemCategoryBinding.container.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
