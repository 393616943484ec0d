/*
 * Female preset: a single pitch state, with the same pitch argument as Alien.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch

class FemaleVoice : VoiceModel("Female", pitch(1.3f))
