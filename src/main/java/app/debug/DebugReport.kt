package app.debug

import android.content.Context
import app.util.reportError

/**
 * Debug-mode error report: hands on to reportError, shown on the target when it is a Context.
 */
fun debugReport(error: Throwable, target: Any?, duration: Int) = reportError(error, target as? Context, duration)
