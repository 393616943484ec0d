package app.fragments

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException
import wrapper.Value
import wrapper.WrappedValue

/** Calls the provider; the index selects how its result is treated. */
class StoreOwnerSupplier(val provider: () -> Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        in 0..5, in 10..22 -> provider() as ViewModelStoreOwner?
        in 6..9 -> {
            // Indices 6 to 9 run the provider only for its effect and return Unit.
            provider()
            Unit
        }
        23 -> (provider() as Value?).let { if (it is WrappedValue) it.unwrap() else it }
        // A null or non-iterable result throws here, unlike the nullable casts.
        24 -> (provider() as Iterable<*>).toList()
        else -> try {
            provider() as List<*>?
        } catch (e: SSLPeerUnverifiedException) {
            // An unverified peer yields no entries
            emptyList<Any>()
        }
    }
}
