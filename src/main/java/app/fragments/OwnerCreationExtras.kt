/*
 * Produces view model creation extras from a lazily resolved store owner.
 */
package app.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Owners without default-factory support yield empty extras instead of failing.
     */
    override fun invoke(): CreationExtras = owner.value.let { o ->
        if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
