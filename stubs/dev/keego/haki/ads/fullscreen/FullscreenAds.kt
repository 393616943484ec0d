// Stand-in for the haki ad library's full-screen ad entry: the context its ad work runs on.
package dev.keego.haki.ads.fullscreen

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object FullscreenAds {
    val dispatcher: CoroutineContext = Dispatchers.Main
}
