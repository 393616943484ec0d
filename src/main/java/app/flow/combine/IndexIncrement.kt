package app.flow.combine

import kotlin.coroutines.CoroutineContext

// Counts the elements while folding a coroutine context
object IndexIncrement : (Int, CoroutineContext.Element) -> Int {
    /**
     * The element is ignored and each call adds one, so fold(0, IndexIncrement) on a context with
     * a Job and a dispatcher gives 2.
     */
    override fun invoke(acc: Int, value: CoroutineContext.Element): Int = acc.inc()
}
