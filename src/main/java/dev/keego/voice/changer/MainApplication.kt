package dev.keego.voice.changer

import app.core.AppContext
import app.prefs.PrefsStore
import app.state.AdStats
import app.startup.NetworkCheckCallbacks
import app.startup.fetchInstallReferrer
import app.tracking.AppTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.Preferences
import timber.log.Timber

/**
 * Sets what the rest of the app reads before use (the instance and app-context holders, both
 * preference stores' context, the Timber tree, tracking), creates the remote-synced store,
 * registers the offline check, and fetches the install referrer in the background.
 */
class MainApplication : AppContext() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        PrefsStore.context = this
        Preferences.init(this)
        // Creating the synced store starts the copy of Remote Config values into its preferences.
        AdStats.INSTANCE
        // A process may create more than one application (tests do); plant the tree only once.
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        AppTracker.initialized.set(true)
        val callbacks = NetworkCheckCallbacks(emptySet())
        callbacks.onCreate(this)
        registerActivityLifecycleCallbacks(callbacks)
        CoroutineScope(Dispatchers.IO).launch {
            fetchInstallReferrer(this@MainApplication)
        }
    }

    companion object {
        lateinit var instance: MainApplication
    }
}
