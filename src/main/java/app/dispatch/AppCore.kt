package app.dispatch

import android.content.Context
import app.collect.AppContextProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared app state read by the preference code: the debug switch and where debug reports are shown.
 */
object AppCore {
    /** The same switch as HakiDebugger.isDebug. */
    val debugMode: AtomicBoolean get() = HakiDebugger.isDebug

    /** Where debug reports are shown: the application context. */
    fun debugTarget(): Context? = AppContextProvider.getContext()
}
