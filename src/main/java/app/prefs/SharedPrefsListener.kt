package app.prefs

/**
 * Told after each preference write of the PrefsStore it was added to.
 */
fun interface SharedPrefsListener {
    fun onPrefsChanged()
}
