// Stand-in for kotlin-reflect's NewCapturedTypeConstructor: a captured type's projection and its lazily computed supertypes.
package te

class l_2(@JvmField val projection: se.e1_2, supertypesComputation: (() -> List<se.o1_2>)?) {
    /** supertypes, computed once; null when there is no computation. */
    @JvmField
    val e: Lazy<List<se.o1_2>?> = lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesComputation?.invoke() }
}
