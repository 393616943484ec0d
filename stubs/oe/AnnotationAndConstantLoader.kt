// Stand-in for kotlin-reflect's AnnotationAndConstantLoader (reached through DeserializationComponents.e): the
// annotations written in metadata, resolved to annotation descriptors by class name.
package oe

class AnnotationAndConstantLoader {
    /** loadTypeAnnotations */
    fun g(proto: wd.q0_2, nameResolver: yd.f): List<md.b_2> = proto.annotationClassIds.map { md.b_2(nameResolver.qualifiedClassName(it)) }

    /** loadEnumEntryAnnotations */
    fun c(container: ProtoContainer, proto: wd.t_2): List<md.b_2> = proto.annotationClassIds.map { md.b_2(container.nameResolver.qualifiedClassName(it)) }
}
