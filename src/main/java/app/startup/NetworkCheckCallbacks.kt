/*
 * Checks connectivity each time an activity resumes and, when no network is connected or
 * connecting, shows a dialog offering to quit or keep using the app. Every other lifecycle
 * callback is passed straight to LifecycleCallbackDefaults, so only the resume step differs from
 * the default behaviour.
 */
package app.startup

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dialogs.ActivityClickListener

/**
 * Matching compares exact runtime classes, so a subclass of an excluded activity still gets the
 * dialog.
 */
class NetworkCheckCallbacks(val alertDialogExcludeClass: Set<Class<*>>) : AppLifecycleCallbacks {
    override fun onCreate(application: Application) {
        LifecycleCallbackDefaults.onCreate(application)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        LifecycleCallbackDefaults.onStateChanged(source, event)
    }

    override fun onActivityDestroyed(activity: Activity) {
        LifecycleCallbackDefaults.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        LifecycleCallbackDefaults.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // This runs on every resume, so while offline the dialog reappears each time the user
        // returns to an activity.
        if (activity::class.java !in alertDialogExcludeClass) {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // With no active network, activeNetworkInfo is null, null == true is false, and the
            // app counts as disconnected.
            val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true
            if (!isConnected) {
                AlertDialog.Builder(activity).apply {
                    setMessage("App will not work properly without internet")
                    setPositiveButton("Quit", ActivityClickListener(activity, 3))
                    setNegativeButton("Keep Using", KeepUsingClickListener())
                    // Back press and outside touches cannot dismiss it, so the user must choose
                    // one of the two buttons.
                    setCancelable(false)
                }.create().show()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LifecycleCallbackDefaults.onActivityCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        LifecycleCallbackDefaults.onActivityStarted(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LifecycleCallbackDefaults.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStopped(activity: Activity) {
        LifecycleCallbackDefaults.onActivityStopped(activity)
    }
}
