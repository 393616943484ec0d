/*
 * Maps a Kotlin property onto a SharedPreferences entry of a fixed PrefType. When a property is
 * declared with this delegate, provideDelegate fixes the key and records the default in the
 * owner's defaultValues map. Later reads call the typed getter with that default. Writes call the
 * typed putter, apply the edit, then notify the owning Preferences.
 */
package prefs

import kotlin.properties.Delegates
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes go through preferences, while the thisRef given to provideDelegate only
 * receives the default registration; AppPrefs passes itself as both.
 */
class PrefDelegate<T> internal constructor(
    private val preferences: Preferences,
    private val keyName: String?,
    private val defaultValue: T,
    private val prefType: PrefType
) : ReadOnlyProperty<Preferences, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Preferences, property: KProperty<*>): T {
        return readValue(thisRef, property)
    }

    operator fun setValue(thisRef: Preferences, property: KProperty<*>, value: T) {
        writeValue(thisRef, property, value)
    }

    // Fixes the key once the property is known and registers its default value.
    operator fun provideDelegate(thisRef: Preferences, property: KProperty<*>): PrefDelegate<T> {
        // A null keyName falls back to the property name, so a property named lastShowUpdate
        // declared with a null keyName would get the key "lastShowUpdate".
        key = keyName ?: property.name
        thisRef.defaultValues[key] = defaultValue
        return this
    }

    /**
     * Delegates.notNull throws IllegalStateException if key is read before provideDelegate assigns
     * it.
     */
    private var key: String by Delegates.notNull()

    @Suppress("UNCHECKED_CAST")
    private fun readValue(thisRef: Preferences, property: KProperty<*>): T {
        // The default is cast to the type prefType implies, so a T that does not match prefType
        // fails with ClassCastException.
        val res = when (prefType) {
            PrefType.STRING ->
                preferences.sharedPreferences
                    .getString(key, defaultValue as String?)

            PrefType.INT ->
                preferences.sharedPreferences
                    .getInt(key, defaultValue as Int)

            PrefType.FLOAT ->
                preferences.sharedPreferences
                    .getFloat(key, defaultValue as Float)

            PrefType.BOOLEAN ->
                preferences.sharedPreferences
                    .getBoolean(key, defaultValue as Boolean)

            PrefType.LONG ->
                preferences.sharedPreferences
                    .getLong(keyName ?: property.name, defaultValue as Long)

            PrefType.STRING_SET ->
                preferences.sharedPreferences
                    .getStringSet(key, defaultValue as Set<String>)
        }
        return res as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeValue(
        thisRef: Preferences,
        property: KProperty<*>,
        value: T
    ) {
        val res = when (prefType) {
            // Every write branch derives the key the same way, so writes and reads use the same
            // entry.
            PrefType.STRING -> preferences.sharedPreferences
                .edit()
                .putString(keyName ?: property.name, value as String?)

            PrefType.INT -> preferences.sharedPreferences
                .edit()
                .putInt(keyName ?: property.name, value as Int)

            PrefType.FLOAT -> preferences.sharedPreferences
                .edit()
                .putFloat(keyName ?: property.name, value as Float)

            PrefType.BOOLEAN -> preferences.sharedPreferences
                .edit()
                .putBoolean(keyName ?: property.name, value as Boolean)

            PrefType.LONG -> preferences.sharedPreferences
                .edit()
                .putLong(keyName ?: property.name, value as Long)

            PrefType.STRING_SET -> preferences.sharedPreferences
                .edit()
                .putStringSet(keyName ?: property.name, value as Set<String>)
        }

        // apply updates memory at once and writes to disk in the background, so notifyChanged runs
        // once the new value is readable, possibly before it is persisted.
        res.apply()
        preferences.notifyChanged()
    }
}
