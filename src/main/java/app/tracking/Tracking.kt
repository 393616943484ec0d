package app.tracking

/**
 * The logger object whose body the compiler inlined into the log-line coroutines; they read INSTANCE only.
 */
object Tracking
