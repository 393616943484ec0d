package flow

import kotlinx.coroutines.flow.Flow

/** A read-only view of a [UiFlow]: it can be collected, and [c] is the flow it shows. */
class ReadOnlyStore(@JvmField val c: UiFlow) : Flow<Any?> by c
