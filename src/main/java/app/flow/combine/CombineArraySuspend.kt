package app.flow.combine

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun <T, R> CoroutineScope.CombineArraySuspend(collector: FlowCollector<R>, flows: Array<Flow<T>>, arrayProvider: () -> Array<T?>?, transform: suspend FlowCollector<R>.(Array<T>) -> Unit) {
    val size = flows.size
    // No flows means nothing is ever emitted and the call returns at once.
    if (size == 0) return

    val NULL = FlowSymbols.UNINITIALIZED
    // Every slot starts as the UNINITIALIZED marker, so the first value from each flow can be told
    // apart from later ones and counted off in missing.
    @Suppress("UNCHECKED_CAST") val data = arrayOfNulls<Any>(size).apply { fill(NULL) } as Array<T>

    val channel = Channel<IndexedValue<T>>(capacity = size)
    val latch = AtomicInteger(size)
    // Coroutine 1: Collect from an upstream
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value -> channel.send(IndexedValue(i, value)) }
            } finally {
                // The last upstream to finish closes the channel
                if (latch.decrementAndGet() == 0) channel.close()
            }
        }
    }

    var missing = size
    val seen = ByteArray(size)
    var seenToken = 0.toByte()
    // Starts at 1 because a new ByteArray is all zeros, so no slot counts as seen before the first
    // batch.
    seenToken++

    // Coroutine 2: Await results from Coroutine 1 and send them to downstream
    while (true) {
        // Stops once the channel is closed
        var i = channel.receiveCatching().getOrNull() ?: return
        while (true) {
            val index = i.index
            // Whether this is first arrival of that flow
            val prevValue = data[index]
            data[index] = i.value
            if (prevValue === NULL) missing--

            // Disallows to undetermind number of values from the one flow
            if (seen[index] == seenToken) break

            seen[index] = seenToken
            // Takes values that are already buffered without suspending, so one emission covers
            // several upstream updates.
            i = channel.tryReceive().getOrNull() ?: break
        }

        // Emits only once every flow has produced a value
        if (missing == 0) {
            val rlt = arrayProvider.invoke()
            when {
                // With no array from the provider, transform gets the shared data array, which
                // later values keep overwriting.
                rlt === null -> collector.transform(data)
                else -> collector.transform(data.copyInto(rlt) as Array<T>)
            }
        }

        // A new token marks every slot as unseen for the next batch, with no need to clear seen.
        seenToken++
    }
}
