package ba;

import androidx.viewbinding.ViewBinding;

public abstract class BaseVoiceFragment<VB extends ViewBinding, VM extends BaseViewModel, MVM extends BaseMainViewModel>
        extends app.base.BaseVoiceFragment<VB, VM, MVM> {
}
