// Stand-in for kotlinx.serialization's SerialKind: hands on the real kinds.
package nf

import kotlinx.serialization.descriptors.SerialKind

object j_2 {
    @JvmField
    val a: SerialKind = SerialKind.ENUM
}
