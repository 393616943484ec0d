/*
 * Produces the creation extras for building a view model: the owner is resolved from the lazy only
 * when invoked, and its default extras are used if it offers them, otherwise an empty set.
 */
package app.player

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtras(
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = ownerProvider.value
        val hasDefaultFactory: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultFactory != null) {
            hasDefaultFactory.defaultViewModelCreationExtras
        } else {
            // A plain ViewModelStoreOwner without a default factory contributes no extras.
            CreationExtras.Empty
        }
    }
}
