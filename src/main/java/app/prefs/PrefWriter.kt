/*
 * Writes one PrefEntry value into the store's SharedPreferences, choosing the putter from the
 * runtime type of the entry's default rather than of the value.
 */
package app.prefs

import com.google.firebase.crashlytics.FirebaseCrashlytics
import json.GsonHolder

internal class PrefWriter(private val store: SyncedPreferences, private val entry: PrefEntry, private val value: Any?) {
    fun write() {
        val p = store.prefs.edit()
        val defVal = entry.defaultValue

        when {
            defVal is String -> p.putString(entry.key, value as String)
            defVal is Int -> p.putInt(entry.key, value as Int)
            defVal is Float -> p.putFloat(entry.key, value as Float)
            defVal is Double -> p.putFloat(entry.key, value as Float)
            defVal is Boolean -> p.putBoolean(entry.key, value as Boolean)
            defVal is Long -> p.putLong(entry.key, value as Long)
            else -> {
                try {
                    val json = GsonHolder.gson.toJson(value)
                    p.putString(entry.key, json)
                } catch (e: Exception) {
                    store.log.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        p.apply()
    }
}
