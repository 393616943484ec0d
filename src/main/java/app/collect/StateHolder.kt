package app.collect

import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicReference

/** A flow of values and the last [ListItem] taken from it (set by collectFlowSuspend). */
class StateHolder(val flow: Flow<Any?>) {
    val state = AtomicReference<ListItem?>()
}
