/*
 * Suspend block with one suspension point. On first entry it calls feedCategory with its kind,
 * adapter and holder, passing itself as the continuation. On resume it just finishes with Unit.
 */
package app.effects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that fills a category row's effects adapter; kind picks what it shows (see
 * CategoryFeedKt.feedCategory).
 */
public final class CategoryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final CategoryAdapter viewModel;
    public final CategoryViewHolder holder;
    /**
     * The resume point: 0 before feedCategory is called, 1 after, so a resume does not call it
     * again.
     */
    private int label;

    public CategoryCollector(int kind, CategoryAdapter viewModel, CategoryViewHolder holder, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured kind, adapter and holder into a new block for each start.
        return new CategoryCollector(kind, viewModel, holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CategoryCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When resumed after a suspension, a failure from feedCategory arrives here as a failure
        // result and is rethrown.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object state = CategoryFeedKt.feedCategory(kind, viewModel, holder, this);
            // COROUTINE_SUSPENDED means feedCategory will resume this block later. Kinds 0 and 2
            // collect a flow and stay suspended there until the job is cancelled.
            if (state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return state;
            }
        }
        return Unit.INSTANCE;
    }
}
