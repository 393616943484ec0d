package runtime

/** Holds the value its [Source] computes, computed once on first read. */
class LazyValue<T>(private val source: Source<out T>) {
    val value: T by lazy { source.compute() }

    fun interface Source<T> {
        fun compute(): T
    }
}
