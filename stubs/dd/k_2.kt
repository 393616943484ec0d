// Stand-in for kotlin-reflect's DeclarationDescriptor: any declaration, known by its fully qualified name.
package dd

interface k_2 {
    /** Dotted fully qualified name; "" for the root (a module). */
    val fqName: String
}
