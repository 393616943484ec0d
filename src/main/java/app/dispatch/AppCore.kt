package app.dispatch

import app.collect.AppContextProvider
import com.google.gson.Gson
import json.GsonHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared app state read by the preference code: the app-wide Gson and the debug switch.
 */
object AppCore {
    val gson: Gson = GsonHolder.gson

    /** The same switch as HakiDebugger.isDebug. */
    val debugMode: AtomicBoolean get() = HakiDebugger.isDebug

    /** Where debug reports are shown: the application context. */
    fun debugTarget(): Any? = AppContextProvider.getContext()
}
