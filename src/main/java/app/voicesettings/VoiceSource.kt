package app.voicesettings

/** A source of the voice effects and ambient sounds offered on the voice settings screen. */
interface VoiceSource
