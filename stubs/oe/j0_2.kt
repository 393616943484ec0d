// Stand-in for kotlin-reflect's TypeDeserializer: deserializes types in its context.
package oe

class j0_2(@JvmField val a: DeserializationContext)
