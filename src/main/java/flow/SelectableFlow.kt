package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** Whether a list is in selection mode, as a state flow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface SelectableFlow : StateFlow<Boolean>
