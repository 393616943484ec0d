package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The settable selection-mode flag: a MutableStateFlow<Boolean> that is also a [SelectableFlow]. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableSelectableFlow private constructor(state: MutableStateFlow<Boolean>) :
    SelectableFlow, MutableStateFlow<Boolean> by state {
    constructor(initial: Boolean) : this(MutableStateFlow(initial))
}
