// Stand-in for kotlin-reflect's DeserializationContext (not named by the app code, reached through it): components and the name table in use.
package oe

class DeserializationContext(@JvmField val a: l_2, @JvmField val b: yd.f)
