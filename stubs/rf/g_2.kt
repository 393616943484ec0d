// Stand-in for kotlinx.serialization.json's internal JsonNamesMap helpers.
package rf

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonNamingStrategy

object g_2 {
    /** namingStrategy(json): the configured strategy for classes, null for other kinds. */
    @JvmStatic
    fun d(descriptor: nf.f, json: qf.c): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.a.namingStrategy else null

    /** putOrThrow: a name may stand for one element only. */
    @JvmStatic
    fun a(names: MutableMap<String, Int>, descriptor: nf.f, name: String, index: Int) {
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        if (name in names) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${descriptor.e(index)} is already one of the names for " +
                    "$entity ${descriptor.e(names.getValue(name))} in $descriptor"
            )
        }
        names[name] = index
    }
}
