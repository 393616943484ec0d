package util

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** kotlin.time's Int.toDuration(unit), as the whole nanoseconds duration.Durations reads. */
object DurationUtils {
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Long = value.toDuration(unit).inWholeNanoseconds
}
