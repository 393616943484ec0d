package app.util

import utils.MediaFormat

/** Elapsed time in ms as a label, in the same form as the media list's durations. */
object DurationFormatter {
    @JvmStatic
    fun format(durationMs: Long): String = MediaFormat.formatDuration(durationMs)
}
