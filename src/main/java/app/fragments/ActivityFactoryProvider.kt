package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the hosting activity's default view model provider factory. */
class ActivityFactoryProvider(val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Read on every call, so it throws if the fragment is detached then.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
