// Stand-in for kotlinx.serialization's SerialDescriptor: a real descriptor, seen through the obfuscated member names.
package nf

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class f(private val a: SerialDescriptor) : SerialDescriptor by a {
    /** elementsCount */
    fun d(): Int = elementsCount

    /** getElementName */
    fun e(index: Int): String = getElementName(index)

    /** getElementAnnotations; a @JsonNames is given as qf.t_2 with the same names. */
    fun f(index: Int): List<Annotation> =
        getElementAnnotations(index).map { if (it is JsonNames) qf.t_2(*it.names) else it }

    override fun equals(other: Any?): Boolean = other is f && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = a.toString()
}
