// Stand-in for kotlin-reflect's ProtoContainer (not named by the app code, reached through it): a declaration's container and its name table.
package oe

class ProtoContainer(@JvmField val nameResolver: yd.f)
