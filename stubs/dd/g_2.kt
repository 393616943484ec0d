// Stand-in for kotlin-reflect's Annotated: a declaration that carries annotations.
package dd

interface g_2 {
    val annotations: ed.i
}
