// Stand-in for kotlin.time.Duration (R8 name cf.a_2): g is Duration.toLong(unit) for a duration given in nanoseconds.
package cf

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object a_2 {
    @JvmStatic
    fun g(durationNanos: Long, unit: DurationUnit): Long = durationNanos.toDuration(DurationUnit.NANOSECONDS).toLong(unit)
}
