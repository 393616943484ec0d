// Stand-in for kotlin-reflect's LazyWrappedType: a type computed on demand by its computation.
package se

class d0_2(@JvmField val storageManager: re.u_2, @JvmField val e: () -> Any?)
