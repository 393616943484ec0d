/*
 * Astronaut preset: the same three stages as AM radio, in the same order, with arguments 400, 4000
 * and 0.1.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.distortion
import dev.keego.voice.changer.model.effect.highPass
import dev.keego.voice.changer.model.effect.lowPass

class AstronautVoice : VoiceModel("Astronaut", highPass(400f), lowPass(4000f), distortion(0.1f))
