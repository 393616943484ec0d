// Stand-in for kotlinx.serialization's SerialDescriptors.kt: hands on to buildSerialDescriptor.
package bg

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object d_2 {
    /** buildSerialDescriptor */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun h(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<out SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): nf.f = nf.f(buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder))
}
