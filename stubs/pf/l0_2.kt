// Stand-in for kotlinx.serialization's ObjectSerializer (internal there), reduced to what its descriptor is built from.
package pf

class l0_2(@JvmField val annotations: List<Annotation>)
