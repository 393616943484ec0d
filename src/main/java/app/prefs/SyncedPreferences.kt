/*
 * Preferences base class that, on creation, starts copying Firebase Remote Config values into its
 * local store by launching PrefsSyncTask from an IO coroutine.
 */
package app.prefs

import app.startup.LogDelegate

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class SyncedPreferences(val prefsName: String) : BasePreferences(prefsName) {
    val log by LogDelegate("RemotePreferences")
    val storage = Firebase.remoteConfig

    init {
        // start importing remote values
        CoroutineScope(Dispatchers.IO).launch {
            syncFromRemote()
        }
    }

    /**
     * The catch covers only construction of the task; the copying itself runs in the task's own
     * coroutine, which handles per-key failures on its own.
     */
    fun syncFromRemote() {
        try {
            PrefsSyncTask(this)
        } catch (e: Exception) {
            log.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        val enabledFlow = MutableStateFlow(true)
    }
}
