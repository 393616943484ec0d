package flow

/** MutableStateFlow(initial) for the billing screen's flows. */
object FlowFactory {
    @JvmStatic
    fun create(initial: Any?): UiFlow = UiFlow(initial)
}
