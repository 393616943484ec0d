package app.voicesettings

/** One-off results of the voice settings screen. */
sealed class VoiceSettingsEvent {
    /** The processed file at [path] was scanned or shared. */
    data class AmbientPathChanged(val path: String) : VoiceSettingsEvent()
}
