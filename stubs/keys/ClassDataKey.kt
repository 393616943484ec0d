// Stand-in for the kotlin-reflect key under which a package context keeps its ClassData.
package keys

object ClassDataKey {
    override fun toString(): String = "ClassDataKey"
}
