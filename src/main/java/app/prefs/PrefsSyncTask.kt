/*
 * Copies Firebase Remote Config values into the owner's local preferences on an IO coroutine,
 * three seconds after construction. Only keys that also have an entry in the owner's defaults map
 * are copied, and the type of that default picks the Remote Config getter and the editor put. All
 * puts share one editor, applied once after every key has been tried.
 */
package app.prefs

import app.tracking.AppTracker
import app.util.reportError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Copies remote config values into the local preferences for every key that has a default.
 */
internal class PrefsSyncTask(private val owner: SyncedPreferences) {

    init {
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            val edit = owner.prefs.edit()
            owner.storage.all.forEach keys@{ (key, _) ->

                if (!owner._defaults.containsKey(key)) {
                    // Keys without a default are skipped, so other remote keys never reach the
                    // preferences.
                    return@keys
                }

                // A failure on one key is caught here, so the remaining keys are still copied.
                runCatching {
                    when (owner._defaults[key]) {
                        is String -> {
                            val value = owner.storage.getString(key)
                            // An empty remote string is not written, which leaves the existing
                            // local value in place.
                            if (value.isNotEmpty()) {
                                edit.putString(key, value)
                            }
                            value
                        }


                        is Boolean -> owner.storage.getBoolean(key)
                            .also { edit.putBoolean(key, it) }

                        is Int -> owner.storage.getLong(key).toInt()
                            .also { edit.putInt(key, it) }

                        is Float, Float -> owner.storage.getDouble(key)
                            .toFloat()
                            .also { edit.putFloat(key, it) }


                        is Long -> owner.storage.getLong(key)
                            .also { edit.putLong(key, it) }

                        else -> {

                            // For a default of any other type, the raw string is stored and then
                            // also tried as Boolean, Int, Long and Float, with a put for each
                            // successful parse.
                            val value = owner.storage.getString(key)
                            if (value.isNotEmpty()) {
                                edit.putString(key, value)

                                if (value.startsWith("true") || value.startsWith("false")) {
                                    edit.putBoolean(key, value.toBoolean())
                                }

                                val boolean = when {
                                    value == "true" -> true
                                    value == "false" -> false
                                    else -> null
                                }

                                if (boolean != null) {
                                    edit.putBoolean(key, boolean)
                                }


                                value.toIntOrNull()
                                    ?.also { edit.putInt(key, it) }

                                value.toLongOrNull()
                                    ?.also { edit.putLong(key, it) }

                                value.toFloatOrNull()
                                    ?.also { edit.putFloat(key, it) }
                            }
                            value
                        }
                    }.also { owner.log.d("[put] $key: $it") }
                }.onFailure {
                    // The error goes to AppTracker only once the tracker is initialized, but it is
                    // always logged to Timber.
                    if (AppTracker.initialized.get()) {
                        reportError(it, AppTracker.context(), 0)
                    }
                    Timber.e(it)
                }
            }
            // apply writes all collected puts at once, asynchronously.
            edit.apply()
        }
    }
}
