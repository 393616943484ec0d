// Stand-in for the haki ad library's manager: the global ads on/off switch and the load answers the caller asks for.
package dev.keego.haki.controller

import gf.f0_2
import gf.j0_2
import java.util.concurrent.ConcurrentHashMap

class HakiAdManager {
    val adsEnabled: j0_2<Boolean> = f0_2.b(true)

    /** Error code a load for this placement id answers with, in place of the placeholder ad. */
    val loadFailures: MutableMap<String, Int> = ConcurrentHashMap()
}
