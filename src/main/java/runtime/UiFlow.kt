package runtime

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** A state flow whose current value [flowValue] gives. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface UiFlow<T> : StateFlow<T> {
    fun flowValue(): T = value
}
