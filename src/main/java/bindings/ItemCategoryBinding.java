package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

/** The binding of item_category under the name the media list uses: the same views as databinding.ItemCategoryBinding. */
public final class ItemCategoryBinding extends databinding.ItemCategoryBinding {
    private ItemCategoryBinding(@NonNull databinding.ItemCategoryBinding binding) {
        super(binding.getRoot(), binding.container, binding.recyclerView);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemCategoryBinding(databinding.ItemCategoryBinding.inflate(inflater, parent, attachToParent));
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        return new ItemCategoryBinding(databinding.ItemCategoryBinding.bind(rootView));
    }
}
