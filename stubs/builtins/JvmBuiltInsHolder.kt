// Stand-in for kotlin-reflect's JvmBuiltIns settings slot: the one-shot computation of its settings.
package builtins

open class JvmBuiltInsHolder {
    /** Run once (ActionLambda kind 26), then cleared. */
    var initializer: (() -> Any?)? = null
}
