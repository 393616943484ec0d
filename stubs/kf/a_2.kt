// Stand-in for kotlinx.coroutines.sync.Mutex: the real Mutex under this name.
package kf

import kotlinx.coroutines.sync.Mutex

interface a_2 : Mutex
