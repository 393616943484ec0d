// Stand-in for kotlin.time.Duration (name duration.Durations): toMillis is inWholeMilliseconds of a duration given in nanoseconds.
package duration

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object Durations {
    @JvmStatic
    fun toMillis(durationNanos: Long): Long = durationNanos.toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds
}
