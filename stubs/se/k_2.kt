// Stand-in for a kotlin-reflect types internal whose c() DispatchLambda selector 21 calls before failing.
package se

fun interface k_2 {
    fun c(): Any?
}
