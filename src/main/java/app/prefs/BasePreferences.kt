package app.prefs

/**
 * The base of remote-synced preference stores: a PrefsStore, so its prefs file, defaults and
 * listeners are the PrefsStore ones.
 */
abstract class BasePreferences(name: String) : PrefsStore(name)
