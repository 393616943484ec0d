// Stand-in for kotlinx.coroutines.JobSupport (R8 name df.q1_2): a launched job that hands every call on to the real kotlinx Job it wraps.
package df

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class, ExperimentalForInheritanceCoroutinesApi::class)
class q1_2(@JvmField val job: Job) : Job by job, j1_2, async.LaunchedJob {
    override fun toString(): String = job.toString()
}
