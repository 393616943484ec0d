package app.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store of the lazily resolved owner; every index behaves the same. */
class ViewModelStoreSupplier(val owner: Lazy<ViewModelStoreOwner>, val index: Int) : () -> ViewModelStore {
    /**
     * The lazy owner is resolved on the first call and reused afterwards.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
