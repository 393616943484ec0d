// Stand-in for kotlinx.coroutines.sync.MutexImpl: hands on to the real Mutex(locked).
package kf

import kotlinx.coroutines.sync.Mutex

class d_2(locked: Boolean) : a_2, Mutex by Mutex(locked)
