// Stand-in for kotlin-reflect's StorageManager: makes the lazy values the descriptors compute once.
package re

open class u_2 {
    fun <T> createLazyValue(computable: () -> T): Lazy<T> = lazy(computable)
}
