// Stand-in for kotlinx.serialization's StructureKind: hands on the real kinds.
package nf

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object l_2 {
    @JvmField
    val d: SerialKind = StructureKind.OBJECT
}
