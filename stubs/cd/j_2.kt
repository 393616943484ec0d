// Stand-in for kotlin-reflect's JvmBuiltIns: the built-in classes (kotlin.Any, kotlin.String, ...) looked up on the JVM.
package cd

import builtins.JvmBuiltInsHolder
import dd.ModuleDescriptor
import kotlin.reflect.KClass
import kotlin.reflect.full.starProjectedType
import se.g0_2

class j_2 : JvmBuiltInsHolder() {
    private val module = ModuleDescriptor(this)

    init {
        initializer = { Settings(module) }
    }

    /** builtInsModule */
    fun k(): ModuleDescriptor = module

    /** anyType */
    fun e(): g0_2 = g0_2(Any::class.starProjectedType)

    /** getBuiltInClassByFqName: fails when no such class exists. */
    fun i(fqName: String): dd.f {
        if (classFor(fqName) == null) throw AssertionError("Can't find built-in class $fqName")
        return dd.f(fqName)
    }

    /** The settings computed by the initializer: the module that owns the Java analogues. */
    class Settings(@JvmField val a: ModuleDescriptor)

    companion object {
        private val BUILT_INS: Map<String, KClass<*>> = mapOf(
            "kotlin.Any" to Any::class, "kotlin.Unit" to Unit::class, "kotlin.Nothing" to Nothing::class,
            "kotlin.String" to String::class, "kotlin.CharSequence" to CharSequence::class,
            "kotlin.Number" to Number::class, "kotlin.Comparable" to Comparable::class,
            "kotlin.Enum" to Enum::class, "kotlin.Annotation" to Annotation::class,
            "kotlin.Throwable" to Throwable::class, "kotlin.Cloneable" to Cloneable::class,
            "kotlin.Array" to Array::class, "kotlin.Boolean" to Boolean::class, "kotlin.Char" to Char::class,
            "kotlin.Byte" to Byte::class, "kotlin.Short" to Short::class, "kotlin.Int" to Int::class,
            "kotlin.Long" to Long::class, "kotlin.Float" to Float::class, "kotlin.Double" to Double::class,
            "kotlin.collections.Iterable" to Iterable::class, "kotlin.collections.Collection" to Collection::class,
            "kotlin.collections.List" to List::class, "kotlin.collections.Set" to Set::class,
            "kotlin.collections.Map" to Map::class,
        )

        /** The runtime class of a fully qualified name: a built-in, else a class on the class path; null if none. */
        @JvmStatic
        fun classFor(fqName: String): KClass<*>? = BUILT_INS[fqName]
            ?: try {
                Class.forName(fqName, false, j_2::class.java.classLoader).kotlin
            } catch (e: ClassNotFoundException) {
                null
            }
    }
}
