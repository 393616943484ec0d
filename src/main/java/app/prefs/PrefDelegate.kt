/*
 * Binds a property of a PrefsStore subclass to one SharedPreferences entry, with the getter and
 * putter chosen by a PrefType. Kotlin calls provideDelegate when the delegated property is
 * created, which fixes the key and records the default in the store's _defaults map. Later reads
 * and writes go through getValue and setValue to readPref and writePref. Both catch any Throwable,
 * log it, and report it when debug mode is on, so a failed read yields the default and a failed
 * write is dropped without telling listeners.
 */
package app.prefs

import app.util.reportError
import app.dispatch.AppCore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * Defines a preferences delegate that allows reading/writing SharedPreferences easily.
 */
class PrefDelegate(
    private val store: PrefsStore,
    private val key: String?,
    private val defaultValue: Any?,
    private val type: PrefType,
) : ReadOnlyProperty<PrefsStore, Any?> {

    /**
     * This is the resolved key, set only by initializeKey; reading it earlier throws, and inside
     * readPref that ends in the default value.
     */
    private lateinit var keyDelegate: String

    val keyDelegatePublic: String get() = keyDelegate

    fun initializeKey(thisRef: PrefsStore, property: KProperty<*>) {
        keyDelegate = key ?: property.name
        // Two delegates that resolve to the same key overwrite each other's default here.
        thisRef._defaults[keyDelegatePublic] = defaultValue
    }

    operator fun provideDelegate(thisRef: PrefsStore, property: KProperty<*>): PrefDelegate {
        initializeKey(thisRef, property)
        return this
    }

    fun readPref(thisRef: PrefsStore, property: KProperty<*>): Any? {
        return try {
            when (type) {
                PrefType.STRING -> store.prefs.getString(keyDelegatePublic, defaultValue as String?)
                // A default of the wrong type makes this cast throw, and the catch below then
                // returns that default unchanged.
                PrefType.INT -> store.prefs.getInt(keyDelegatePublic, defaultValue as  Int)
                PrefType.FLOAT -> store.prefs.getFloat(keyDelegatePublic, defaultValue as Float)
                PrefType.BOOLEAN -> store.prefs.getBoolean(keyDelegatePublic, defaultValue as Boolean)
                PrefType.LONG -> store.prefs.getLong(key ?: property.name, defaultValue as Long)
                PrefType.STRING_SET -> store.prefs.getStringSet(keyDelegatePublic, defaultValue as Set<String>)
            }
        } catch (e: Throwable) {
            if (AppCore.debugMode.get()) {
                reportError(e, AppCore.debugTarget(), 0)
            }
            Timber.e(e)
            defaultValue
        }
    }

    fun writePref(thisRef: PrefsStore, property: KProperty<*>, value: Any?) {
        try {
            // The inner apply is Kotlin's scope function on the editor, while the trailing apply()
            // commits the edit in memory and persists it asynchronously.
            store.prefs.edit().apply {
                when (type) {
                    PrefType.STRING -> putString(
                        key ?: property.name,
                        value as String?
                    )
                    PrefType.INT -> putInt(
                        key ?: property.name,
                        value as Int
                    )
                    PrefType.FLOAT -> putFloat(
                        key ?: property.name,
                        value as Float
                    )
                    PrefType.BOOLEAN -> putBoolean(
                        key ?: property.name,
                        value as Boolean
                    )
                    PrefType.LONG -> putLong(
                        key ?: property.name,
                        value as Long
                    )
                    PrefType.STRING_SET -> putStringSet(
                        key ?: property.name,
                        value as Set<String>
                    )
                }
            }.apply()
            // Listeners run only after a write that threw nothing.
            store.onPrefChanged(property)
        } catch (e: Throwable) {
            if (AppCore.debugMode.get()) {
                reportError(e, AppCore.debugTarget(), 0)
            }
            Timber.e(e)
        }
    }

    override fun getValue(thisRef: PrefsStore, property: KProperty<*>): Any? = when {
        else -> readPref(thisRef, property)
    }

    operator fun setValue(
        thisRef: PrefsStore,
        property: KProperty<*>,
        value: Any?,
    ) = when {
        else -> writePref(thisRef, property, value)
    }
}
