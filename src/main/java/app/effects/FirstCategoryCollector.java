package app.effects;

import kotlin.coroutines.Continuation;

public final class FirstCategoryCollector extends CategoryCollector {
    public FirstCategoryCollector(CategoryViewModel viewModel, CategoryViewHolder holder, Continuation continuation) {
        super(0, viewModel, holder, continuation);
    }
}
