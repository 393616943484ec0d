package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * The default handling of AppLifecycleCallbacks events: each is written to the debug log.
 */
object LifecycleCallbackDefaults {
    fun onCreate(application: Application) = Timber.d("onCreate: ${application.javaClass.simpleName}")

    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) =
        Timber.d("onStateChanged: ${source.javaClass.simpleName} $event")

    fun onActivityCreated(activity: Activity) = Timber.d("onActivityCreated: ${activity.javaClass.simpleName}")

    fun onActivityStarted(activity: Activity) = Timber.d("onActivityStarted: ${activity.javaClass.simpleName}")

    fun onActivityPaused(activity: Activity) = Timber.d("onActivityPaused: ${activity.javaClass.simpleName}")

    fun onActivityStopped(activity: Activity) = Timber.d("onActivityStopped: ${activity.javaClass.simpleName}")

    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        Timber.d("onActivitySaveInstanceState: ${activity.javaClass.simpleName}, ${outState.size()} entries")

    fun onActivityDestroyed(activity: Activity) = Timber.d("onActivityDestroyed: ${activity.javaClass.simpleName}")
}
