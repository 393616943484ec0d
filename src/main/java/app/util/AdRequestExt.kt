/*
 * Helpers to copy an ad request with a result listener and to show or dismiss a dialog from a
 * coroutine.
 */
package app.util

import android.app.Dialog
import app.ads.AdResult
import dev.keego.haki.ads.fullscreen.FullscreenAdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The same request, whose load result goes to [block]. */
fun FullscreenAdRequest.adListener(block: (AdResult) -> Unit): FullscreenAdRequest =
    copy(onResult = { block(it as AdResult) })

/**
 * Main.immediate skips the re-dispatch when already on the main thread, where dialogs must be
 * shown and dismissed.
 */
suspend fun Dialog.showAsync() = withContext(Dispatchers.Main.immediate) { show() }

suspend fun Dialog.hideAsync() = withContext(Dispatchers.Main.immediate) { dismiss() }
