package app.startup

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

/**
 * Reads the install referrer once the connection is set up (or logs why it is not available),
 * ends the connection, and resumes the waiting fetchInstallReferrer on every outcome.
 */
class ReferrerConnectionListener(
    private val client: InstallReferrerClient,
    private val continuation: CancellableContinuation<Unit>,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            runCatching { client.installReferrer.installReferrer }
                .onSuccess { Timber.i("Install referrer: $it") }
                .onFailure { Timber.e(it) }
        } else {
            Timber.w("Install referrer not available, response code $responseCode")
        }
        client.endConnection()
        resume()
    }

    override fun onInstallReferrerServiceDisconnected() {
        resume()
    }

    private fun resume() {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
