// Stand-in for kotlin-reflect's KotlinTypeRefiner; this default one leaves every type as it is.
package te

open class i {
    /** refineType */
    open fun a(type: ve.e_2): ve.e_2 = type
}
