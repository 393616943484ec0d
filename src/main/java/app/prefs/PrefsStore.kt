/*
 * Base for a named SharedPreferences file whose properties are declared through the typed factory
 * methods, each returning a PrefDelegate bound to this store. Delegates record their defaults in
 * _defaults and call onPrefChanged after each successful write, which passes the change on to the
 * registered listeners.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Provides access to the SharedPreferences and provides delegate methods to easily read them.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class PrefsStore(val name: String) {
    companion object {
        /**
         * Must be assigned before any store's prefs is first read, or the lazy initializer throws.
         */
        lateinit var context: Context
    }

    /**
     * Opened on first access and then reused; name selects the file.
     */
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Keyed by the resolved preference key and filled as delegates are created.
     */
    val _defaults = hashMapOf<String, Any?>()
    private val listeners: MutableList<SharedPrefsListener> = mutableListOf()

    fun intPref(
        key: String? = null,
        default: Int = 0
    ) = PrefDelegate(this, key, default, PrefType.INT)

    fun stringPref(
        key: String? = null,
        default: String? = null
    ) = PrefDelegate(this, key, default, PrefType.STRING)

    fun stringSetPref(
        key: String? = null,
        defaultValue: Set<String> = hashSetOf()
    ) = PrefDelegate(this, key, defaultValue, PrefType.STRING_SET)

    fun floatPref(key: String? = null, default: Float = 0f) = PrefDelegate(
        this,
        key,
        default,
        PrefType.FLOAT
    )

    fun booleanPref(
        key: String? = null,
        default: Boolean = false
    ) = PrefDelegate(this, key, default, PrefType.BOOLEAN)

    fun longPref(key: String? = null, default: Long = 0L) = PrefDelegate(
        this,
        key,
        default,
        PrefType.LONG
    )

    fun addListener(sharedPrefsListener: SharedPrefsListener) {
        listeners.add(sharedPrefsListener)
    }

    fun removeListener(sharedPrefsListener: SharedPrefsListener) {
        listeners.remove(sharedPrefsListener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    // Notifies the registered listeners after a preference was written
    internal fun onPrefChanged(property: KProperty<*>) {
        // Listeners run synchronously on the writing thread in registration order, and the changed
        // property is not passed on to them.
        for (listener in listeners) {
            listener.onPrefsChanged()
        }
    }

    override fun toString(): String = "${javaClass.name}(PreferencesName=$name, _defaults=$_defaults)"
}
