// Stand-in for kotlin-reflect's KFunctionImpl: a function known by its container and its JVM signature.
package xc

import dd.w_2
import kotlin.reflect.KClass
import kotlin.reflect.full.functions

class h0_2(@JvmField val h: Container, @JvmField val i: String) {

    /** Stand-in for KDeclarationContainerImpl over a class: its constructors and its functions by name. */
    class Container(@JvmField val kClass: KClass<*>) {
        /** constructorDescriptors */
        fun g(): Collection<w_2> = kClass.constructors.map(::w_2)

        /** getFunctions(name) */
        fun h(name: be.f): Collection<w_2> = kClass.functions.filter { it.name == name.toString() }.map(::w_2)

        override fun toString(): String = kClass.toString()
    }
}
