package flow

import app.billing.PurchaseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow of the billing screen: a flag or a list of plans. Collecting it gives the current
 * value and every later one; [value] reads it as the plan list, so read it only on a list flow.
 */
class UiFlow private constructor(private val state: MutableStateFlow<Any?>) : Flow<Any?> by state {
    constructor(initial: Any?) : this(MutableStateFlow(initial))

    @Suppress("UNCHECKED_CAST")
    val value: List<PurchaseItem>
        get() = state.value as List<PurchaseItem>

    /** Sets the value. */
    fun g(newValue: Any?) {
        state.value = newValue
    }

    /** Sets the value. */
    fun update(newValue: Any?) {
        state.value = newValue
    }
}
