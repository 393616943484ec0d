package runtime

/** Holds the value its [FourthSource] computes, computed once on first read. */
class ThirdStateHolder<T>(private val source: FourthSource<out T>) {
    val value: T by lazy { source.compute() }
}
