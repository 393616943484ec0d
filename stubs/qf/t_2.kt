// Stand-in for kotlinx.serialization.json.JsonNames: alternative names of a property when decoding.
package qf

@Target(AnnotationTarget.PROPERTY)
annotation class t_2(vararg val names: String)
