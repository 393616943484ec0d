/*
 * Supplies the host activity's default ViewModel factory for ViewModels shared with the activity;
 * invoking it before the fragment is attached throws, as requireActivity does.
 */
package ui.mp4player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
