// Stand-in for kotlin-reflect's ProtoBuf.Type, reduced to what is read here: the class-name indexes of its annotations.
package wd

class q0_2(@JvmField val annotationClassIds: List<Int>)
