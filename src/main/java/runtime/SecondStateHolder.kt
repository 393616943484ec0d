package runtime

/** Holds the value its [ThirdSource] computes, computed once on first read. */
class SecondStateHolder<T>(private val source: ThirdSource<out T>) {
    val value: T by lazy { source.compute() }
}
