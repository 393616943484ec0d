// Stand-in for kotlin-reflect's LazyJavaClassDescriptor: the descriptor of a Java class, made in a resolver context.
package pd

import dd.k_2
import kotlin.reflect.full.starProjectedType
import se.g0_2

class i(
    /** c: the resolver context */
    @JvmField val m: t.i,
    private val containingDeclaration: k_2,
    /** jClass */
    @JvmField val k: Class<*>,
    @JvmField val additionalSupertypeClassDescriptor: dd.f?,
) : dd.f(k.canonicalName ?: k.name) {
    /** containingDeclaration */
    fun e_3(): k_2 = containingDeclaration

    override fun g(): g0_2 = g0_2(k.kotlin.starProjectedType)
}
