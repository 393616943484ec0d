/*
 * Ambient sound choice named "Strong wind", with path ambient/strong_wind.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class StrongWindSound : AmbientSound("Strong wind", "ambient/strong_wind.wav")
