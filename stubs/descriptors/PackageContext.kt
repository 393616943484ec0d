// Stand-in for a kotlin-reflect package context: values kept under keys such as keys.ClassDataKey.
package descriptors

class PackageContext(private val values: Map<Any, Any?>) {
    fun get(key: Any): Any? = values[key]
}
