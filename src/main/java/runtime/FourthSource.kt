package runtime

/** Computes the value a [ThirdStateHolder] holds. */
fun interface FourthSource<T> {
    fun compute(): T
}
