package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow of any value, e.g. a list's selection state. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class AmplitudeStore private constructor(state: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by state {
    constructor(initial: Any?) : this(MutableStateFlow(initial))
}
