/*
 * Chooses a view model factory at call time; the owner is resolved only when invoked, and whether
 * it supports default factories decides the source.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the owner's default factory when it has one, otherwise the fragment's. */
class OwnerFactoryProvider(
    val fragment: Fragment,
    val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Each invocation reads the owner's lazy value, so that owner must be resolvable by then.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.value.let { o ->
            if (o is HasDefaultViewModelProviderFactory) {
                o.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
}
