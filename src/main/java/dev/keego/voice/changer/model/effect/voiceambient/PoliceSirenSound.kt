/*
 * Ambient sound choice named "Police siren", with path ambient/police_siren.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class PoliceSirenSound : AmbientSound("Police siren", "ambient/police_siren.wav")
