// Stand-in for kotlin-reflect's JavaResolverComponents: the parts Java class resolution runs on.
package od

import dd.ModuleDescriptor
import ld.AnnotationTypeQualifierResolver

/**
 * Fields in the library's order: a storageManager, b finder, c kotlinClassFinder, d deserializedDescriptorResolver,
 * e signaturePropagator, f errorReporter, g javaResolverCache, h javaPropertyInitializerEvaluator,
 * i samConversionResolver, j sourceElementFactory, k moduleClassResolver, l packagePartProvider,
 * m supertypeLoopChecker, n lookupTracker, o module, p reflectionTypes, q annotationTypeQualifierResolver,
 * r signatureEnhancement, s javaClassesTracker, t settings, u kotlinTypeChecker, v javaTypeEnhancementState,
 * w javaModuleResolver. The constructor takes all but g: the Java resolver cache is always the empty one.
 */
class a_2(
    @JvmField val a: re.u_2, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val h: Any?, @JvmField val i: Any?,
    @JvmField val j: Any?, @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?,
    @JvmField val n: Any?, @JvmField val o: ModuleDescriptor, @JvmField val p: Any?,
    @JvmField val q: AnnotationTypeQualifierResolver, @JvmField val r: Any?, @JvmField val s: Any?,
    @JvmField val t: Any?, @JvmField val u: Any?, @JvmField val v: Any?, @JvmField val w: Any?,
) {
    @JvmField
    val g: Any = EmptyJavaResolverCache

    object EmptyJavaResolverCache {
        override fun toString(): String = "JavaResolverCache.EMPTY"
    }
}
