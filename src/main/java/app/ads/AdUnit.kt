package app.ads

import dev.keego.haki.ads.base.AdType
import dev.keego.haki.ads.base.Network

/**
 * One ad unit: its format, the network that serves it and its id.
 */
class AdUnit(private val type: AdType, private val network: Network, private val unitId: String) : AdInfo {
    override fun type(): AdType = type

    override fun network(): Network = network

    override fun unitId(): String = unitId

    override fun toString(): String = "AdUnit(type=$type, network=$network, unitId=$unitId)"
}
