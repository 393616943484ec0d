package app.flow.combine

internal object FlowSymbols {
    /** Marks a slot that has not received a value yet; no flow can emit this object. */
    @JvmField
    val UNINITIALIZED: Any = object {
        override fun toString(): String = "UNINITIALIZED"
    }
}
