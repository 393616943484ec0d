/*
 * Holds three app settings, each a typed PrefDelegate with its own fixed key and default.
 */
package prefs

object AppPrefs : Preferences() {
    var lastShowUpdate: Long? by PrefDelegate<Long?>(this, "last_show_dialog_update", 0L, PrefType.LONG)
    var versionCurrent: String by PrefDelegate(this, "version_app", "", PrefType.STRING)
    var purchaseFlag: Boolean by PrefDelegate(this, "purchase_flag", false, PrefType.BOOLEAN)
}
