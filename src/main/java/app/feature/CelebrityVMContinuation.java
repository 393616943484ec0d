/*
 * Continuation object for CelebrityVM.prepareResult; its fields keep the view model, placement,
 * path, result and resume label across suspension points.
 */
package app.feature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dev.keego.haki.controller.placement.Placement;
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityVM;

import kotlin.coroutines.Continuation;

public final class CelebrityVMContinuation extends ContinuationImpl {
    public CelebrityVM celebrityVm;
    public int label;
    public Object result;
    public Placement placement;
    public String path;
    public final CelebrityVM viewModel;

    public CelebrityVMContinuation(CelebrityVM celebrityVM, Continuation continuation) {
        super(continuation);
        this.viewModel = celebrityVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption, following the usual Kotlin suspend
        // pattern, so that prepareResult can reuse this object.
        this.label |= Integer.MIN_VALUE;
        return CelebrityVM.prepareResult(this.viewModel, null, null, this);
    }
}
