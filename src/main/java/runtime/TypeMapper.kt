package runtime

/** Maps a Java class to its Kotlin class; any other value is returned as it is. */
object TypeMapper {
    @JvmStatic
    fun convert(value: Any?): Any? = if (value is Class<*>) value.kotlin else value
}
