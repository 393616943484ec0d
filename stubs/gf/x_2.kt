// Stand-in for kotlinx.coroutines.flow.MutableStateFlow (R8 name gf.x_2): an alias interface of the real mutable state flow.
package gf

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface x_2<T> : MutableStateFlow<T>
