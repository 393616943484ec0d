@file:Suppress("INVISIBLE_REFERENCE")
package channel

import kotlinx.coroutines.channels.ChannelSegment

/**
 * Creates the segment with the given [id] that follows [prev] and belongs to the same channel.
 */
internal fun <E> createSegment(id: Long, prev: ChannelSegment<E>): ChannelSegment<E> =
    ChannelSegment(id, prev, prev.channel!!, 0)
