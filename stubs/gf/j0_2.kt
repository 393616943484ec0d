// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (R8 name gf.j0_2): a state flow that hands every call on to a real MutableStateFlow; g(value) sets the value.
package gf

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class j0_2<T>(initial: T) : x_2<T>, MutableStateFlow<T> by MutableStateFlow(initial) {
    /** value = newValue */
    fun g(newValue: T) {
        value = newValue
    }

    override fun toString(): String = "StateFlow(value=$value)"
}
