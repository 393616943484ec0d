package app.config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * How long the ad flows wait for an ad before going on without it.
 */
object AdPreferences {
    val viewLoadTimeoutMillis = MutableStateFlow(10_000L)
    val adWaitTimeoutMillis = MutableStateFlow(5_000L)
}
