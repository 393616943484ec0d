package app.tracking

import android.content.Context
import android.os.Bundle
import app.collect.AppContextProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import json.GsonHolder
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The tracking facade: event log lines, ad placements, and the context used for error reports.
 */
object AppTracker {
    /** Set by MainApplication once tracking is ready. */
    val initialized = AtomicBoolean(false)

    fun context(): Context? = if (initialized.get()) AppContextProvider.getContext() else null

    /**
     * Writes "name " plus the params as JSON (when there are any) to Timber and to the crash log,
     * the same line the log-line coroutines write.
     */
    fun track(name: String, params: Bundle?) {
        val json = if (params != null && !params.isEmpty) GsonHolder.gson.toJson(params) else ""
        val line = "$name $json"
        Timber.i(line)
        FirebaseCrashlytics.getInstance().log(line)
    }

    /** The ad placement of that name (the ad library's placement builder). */
    fun placement(name: String, enabled: Boolean) = q7.c.d(name, enabled)
}
