package app.base;

import androidx.viewbinding.ViewBinding;

public abstract class BaseVoiceFragment<VB extends ViewBinding, VM extends BaseViewModel, MVM extends BaseMainViewModel>
        extends base.BaseVoiceFragment<VB, VM, MVM> {
}
