package app.effects;

import kotlin.coroutines.Continuation;

public final class DefaultCategoryCollector extends CategoryCollector {
    public DefaultCategoryCollector(CategoryViewModel viewModel, CategoryViewHolder holder, Continuation continuation) {
        super(3, viewModel, holder, continuation);
    }
}
