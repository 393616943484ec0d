/*
 * Goblin preset: pitch 1.7 then distortion 0.1, stored as two flows in that order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.distortion
import dev.keego.voice.changer.model.effect.pitch

class GoblinVoice : VoiceModel("Goblin", pitch(1.7f), distortion(0.1f))
