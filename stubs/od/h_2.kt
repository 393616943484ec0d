// Stand-in for kotlin-reflect's TypeParameterResolver: finds the descriptor of a Java type parameter.
package od

fun interface h_2 {
    /** resolveTypeParameter; null when it is not known here. */
    fun a(javaTypeParameter: Any?): Any?
}
