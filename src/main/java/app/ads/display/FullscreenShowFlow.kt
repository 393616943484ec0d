/*
 * Waits for the loader's cached fullscreen ad while an optional progress dialog is shown, then
 * hands the result to the loader to display. The wait and the dialog run concurrently inside one
 * coroutine scope.
 */
package app.ads.display

import android.app.Activity
import android.app.Dialog
import app.ads.AdResult
import app.config.AdPreferences
import app.util.adListener
import app.util.hideAsync
import app.util.showAsync
import dev.keego.haki.ads.fullscreen.FullscreenAdRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal class FullscreenShowFlow(
    private val timeoutMillis: Long?,
    private val loader: FullscreenAdLoader,
    private val activity: Activity,
    private val dialog: Dialog?,
    private val request: FullscreenAdRequest,
    private val onResult: (AdResult) -> Unit,
) {

    suspend fun show() = coroutineScope {
        // Because the dialog is hidden only after this job finishes, it stays visible for at least
        // 600 ms even if the ad arrives at once.
        val progressJob = async {
            dialog?.run {
                showAsync()
                delay(600)
            }
        }

        // The result is null on timeout, or when the cache holds no deferred.
        val result = withTimeoutOrNull(
            timeoutMillis ?: AdPreferences.adWaitTimeoutMillis.value
        ) {
            loader.cached.deferred?.await()
        }

        progressJob.await()
        dialog?.run { hideAsync() }

        loader.showResult(
            result = result,
            activity = activity,
            dialog = dialog,
            request = request.adListener { onResult(it) }
        )
    }
}
