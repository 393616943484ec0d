/*
 * Demon preset: pitch then distortion, the same stages as Darth Vader with other arguments.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.distortion
import dev.keego.voice.changer.model.effect.pitch

class DemonVoice : VoiceModel("Demon", pitch(0.5f), distortion(0.3f))
