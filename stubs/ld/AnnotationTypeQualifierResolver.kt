// Stand-in for kotlin-reflect's AnnotationTypeQualifierResolver (reached through JavaResolverComponents.q): merges the
// nullability defaults that annotations such as @ParametersAreNonnullByDefault or @NullMarked declare.
package ld

class AnnotationTypeQualifierResolver {
    /** extractAndMergeDefaultQualifiers: the old defaults when no annotation declares any, else the old ones overridden. */
    fun b(oldQualifiers: a0_2?, annotations: ed.i): a0_2? {
        val declared = annotations.mapNotNull { DEFAULTS[it.a] }
        if (declared.isEmpty()) return oldQualifiers
        val merged = LinkedHashMap(oldQualifiers?.a ?: emptyMap())
        declared.forEach { merged.putAll(it) }
        return a0_2(merged)
    }

    private companion object {
        private val ALL = listOf("METHOD_RETURN_TYPE", "VALUE_PARAMETER", "FIELD", "TYPE_USE", "TYPE_PARAMETER_BOUNDS")
        private val DEFAULTS: Map<String, Map<String, String>> = mapOf(
            "javax.annotation.ParametersAreNonnullByDefault" to mapOf("VALUE_PARAMETER" to "NOT_NULL"),
            "javax.annotation.ParametersAreNullableByDefault" to mapOf("VALUE_PARAMETER" to "NULLABLE"),
            "org.jspecify.annotations.NullMarked" to ALL.associateWith { "NOT_NULL" },
            "org.jspecify.nullness.NullMarked" to ALL.associateWith { "NOT_NULL" },
        )
    }
}
