/*
 * Picks the ViewModel factory for a view model scoped to a lazily resolved owner: the owner's own
 * default factory when it has one, else the fragment's default factory.
 */
package app.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy, so the owner is resolved on the first call rather than at
        // construction.
        val owner: ViewModelStoreOwner = ownerProvider.value
        val hasDefaultFactory: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        return hasDefaultFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
