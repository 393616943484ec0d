// Stand-in for the ObjectSerializer descriptor builder lambda (R8-merged, id 16): gives the descriptor the object's annotations.
package ud

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class g_2(@JvmField val serializer: pf.l0_2, @JvmField val id: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = serializer.annotations
    }
}
