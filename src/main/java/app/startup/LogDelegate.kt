package app.startup

import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * A property delegate that gives a Timber logger tagged with tag.
 */
class LogDelegate(private val tag: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Timber.Tree = Timber.tag(tag)
}
