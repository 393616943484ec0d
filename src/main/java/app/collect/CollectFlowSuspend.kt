/*
 * Suspends while collecting the holder's flow, storing each value into its state.
 */
package app.collect

suspend fun collectFlowSuspend(holder: StateHolder) {
    holder.flow.collect(StateCollector(holder, 0))
}
