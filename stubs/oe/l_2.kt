// Stand-in for kotlin-reflect's DeserializationComponents, reduced to its annotation loader.
package oe

class l_2(@JvmField val e: AnnotationAndConstantLoader)
