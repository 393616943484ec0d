package runtime

/** Computes the value a [SecondStateHolder] holds. */
fun interface ThirdSource<T> {
    fun compute(): T
}
