package app.prefs

/**
 * One preference: its storage key and its default value, whose type picks how it is stored.
 */
data class PrefEntry(val key: String, val defaultValue: Any?)
