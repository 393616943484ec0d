/*
 * Suspends the caller while an install referrer client connects, handing the client and the
 * continuation to ReferrerConnectionListener, so resuming depends on that listener.
 */
package app.startup

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun fetchInstallReferrer(application: Application) {
    suspendCancellableCoroutine<Unit> {
        InstallReferrerClient.newBuilder(application)
            .build()
            .apply {
                // The apply receiver is the built client, so the listener gets the client it must
                // later use or close.
                startConnection(ReferrerConnectionListener(this, it))
            }
    }
}
