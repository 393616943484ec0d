package app.state

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Knows the activity in front, once registered on the application.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<Activity>? = null
    private var registered = false

    @JvmStatic
    fun currentActivity(): Activity? = current?.get()

    /** Registers on the activity's application (once) and takes the activity as the current one. */
    @JvmStatic
    fun register(activity: Activity) {
        if (!registered) {
            activity.application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
        if (currentActivity() == null) current = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
