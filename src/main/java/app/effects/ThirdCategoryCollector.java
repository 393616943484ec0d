package app.effects;

import kotlin.coroutines.Continuation;

public final class ThirdCategoryCollector extends CategoryCollector {
    public ThirdCategoryCollector(CategoryViewModel viewModel, CategoryViewHolder holder, Continuation continuation) {
        super(2, viewModel, holder, continuation);
    }
}
