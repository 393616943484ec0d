// Stand-in for kotlin-reflect's ProtoBuf.EnumEntry, reduced to what is read here: the class-name indexes of its annotations.
package wd

class t_2(@JvmField val annotationClassIds: List<Int>)
