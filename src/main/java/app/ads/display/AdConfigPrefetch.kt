/*
 * Fetches the container's ad config on the fullscreen ads dispatcher, suspending the caller until
 * fetchConfig returns.
 */
package app.ads.display

import app.ads.AdContainer
import dev.keego.haki.ads.fullscreen.FullscreenAds
import kotlinx.coroutines.withContext

class AdConfigPrefetch(private val config: AdContainer) {

    suspend fun prefetch() {
        withContext(FullscreenAds.dispatcher) {
            config.fetchConfig()
        }
    }
}
