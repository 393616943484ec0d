package app.event

import kotlinx.coroutines.channels.Channel

/** One-shot Boolean events, buffered until a receiver takes them. */
class EventBus {
    val events = Channel<Boolean>(Channel.UNLIMITED)
}
