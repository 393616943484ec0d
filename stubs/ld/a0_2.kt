// Stand-in for kotlin-reflect's JavaTypeQualifiersByElementType: the default nullability per kind of Java element.
package ld

/** Keys: "METHOD_RETURN_TYPE", "VALUE_PARAMETER", "FIELD", "TYPE_USE", "TYPE_PARAMETER_BOUNDS"; values: "NOT_NULL", "NULLABLE". */
class a0_2(@JvmField val a: Map<String, String>) {
    override fun equals(other: Any?): Boolean = other is a0_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = "JavaTypeQualifiersByElementType$a"
}
