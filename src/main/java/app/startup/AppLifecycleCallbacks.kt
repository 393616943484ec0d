package app.startup

import android.app.Application
import androidx.lifecycle.LifecycleEventObserver

/**
 * App-wide callbacks: the application start, process lifecycle events and every activity's
 * lifecycle.
 */
interface AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    fun onCreate(application: Application)
}
