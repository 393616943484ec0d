// Stand-in for kotlin-reflect's KotlinReflectionInternalError (R8-merged error class; id 2).
package ec

class i(message: String, @JvmField val id: Int) : Error(message)
