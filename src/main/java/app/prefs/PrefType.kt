package app.prefs

/**
 * How a preference is stored: which SharedPreferences getter and setter its delegate uses.
 */
enum class PrefType {
    STRING,
    INT,
    FLOAT,
    BOOLEAN,
    LONG,
    STRING_SET,
}
