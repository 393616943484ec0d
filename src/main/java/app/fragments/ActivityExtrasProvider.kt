package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the hosting activity's default view model creation extras; every index behaves the same. */
class ActivityExtrasProvider(val fragment: Fragment, val index: Int) :
    () -> CreationExtras {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity when called.
     */
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
