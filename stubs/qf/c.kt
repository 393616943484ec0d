// Stand-in for kotlinx.serialization.json.Json: a real Json, with its configuration seen through the obfuscated names.
package qf

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNamingStrategy

class c(@JvmField val json: Json) {
    /** configuration */
    @JvmField
    val a: Configuration = Configuration(json.configuration)

    @OptIn(ExperimentalSerializationApi::class)
    class Configuration(configuration: JsonConfiguration) {
        /** decodeEnumsCaseInsensitive */
        @JvmField
        val m: Boolean = configuration.decodeEnumsCaseInsensitive

        @JvmField
        val namingStrategy: JsonNamingStrategy? = configuration.namingStrategy
    }
}
