/*
 * Darth Vader preset: pitch 0.6 then distortion 0.25; equality with other presets compares class
 * and name.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.distortion
import dev.keego.voice.changer.model.effect.pitch

class DarthVaderVoice : VoiceModel("Darth Vader", pitch(0.6f), distortion(0.25f))
