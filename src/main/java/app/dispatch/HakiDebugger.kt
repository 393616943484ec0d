package app.dispatch

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The ad library's debug switch (DispatchLambda selector 0 turns it on).
 */
object HakiDebugger {
    val isDebug = AtomicBoolean(false)

    /** The key under which the ad library keeps this debugger's settings. */
    val config = Any()
}
