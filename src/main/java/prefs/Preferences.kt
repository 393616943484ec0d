package prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base of the app's preference objects: the shared "jutsu_pref" file (opened on first use, once
 * init has given a context), the default of each delegated preference, and change listeners.
 */
open class Preferences {
    val context: Context? get() = appContext

    val sharedPreferences: SharedPreferences by lazy { ActionLambda(this, 0).invoke() as SharedPreferences }

    /** Filled by PrefDelegate.provideDelegate, keyed by the storage key. */
    val defaultValues: MutableMap<String, Any?> = hashMapOf()

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /** Called by PrefDelegate after each write. */
    fun notifyChanged() {
        listeners.forEach { it() }
    }

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext
        }
    }
}
