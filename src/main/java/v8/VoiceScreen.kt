package v8

/**
 * The page the change-voice screen shows.
 */
enum class VoiceScreen {
    ChangeVoice,
}
