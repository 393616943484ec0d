/*
 * Chooses a ViewModel factory for a lazily resolved owner: the owner's default factory when it has
 * one, otherwise the fragment's own default factory. The Lazy is read on each invoke, and the
 * first read creates the owner.
 */
package ui.mp4player

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider(val fragment: Fragment, val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider.value
        return (if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else null)
            ?: fragment.defaultViewModelProviderFactory
    }
}
