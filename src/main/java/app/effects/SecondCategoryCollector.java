package app.effects;

import kotlin.coroutines.Continuation;

public final class SecondCategoryCollector extends CategoryCollector {
    public SecondCategoryCollector(CategoryViewModel viewModel, CategoryViewHolder holder, Continuation continuation) {
        super(1, viewModel, holder, continuation);
    }
}
