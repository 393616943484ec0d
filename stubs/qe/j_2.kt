// Stand-in for kotlin-reflect's DeserializedClassDescriptor: a class read from metadata, in its context.
package qe

import oe.DeserializationContext
import oe.ProtoContainer

class j_2(@JvmField val n: DeserializationContext) {
    /** thisAsProtoContainer */
    @JvmField
    val y: ProtoContainer = ProtoContainer(n.b)
}
