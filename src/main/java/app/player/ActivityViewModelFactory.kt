/*
 * Lazily yields the host activity's default ViewModel factory; calling it before the fragment is
 * attached throws, because requireActivity is used.
 */
package app.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(
    private val fragment: Fragment,
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
