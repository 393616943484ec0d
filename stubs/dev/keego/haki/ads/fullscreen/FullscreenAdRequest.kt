// Stand-in for the haki ad library's full-screen ad request: placement, format and result callback.
package dev.keego.haki.ads.fullscreen

import dev.keego.haki.ads.base.AdType
import dev.keego.haki.controller.placement.Placement

data class FullscreenAdRequest(
    val placement: Placement,
    val type: AdType,
    val tracking: Boolean,
    val onResult: ((Any) -> Unit)? = null,
)
