/*
 * Chipmunk preset: pitch then speed, with arguments 1.8 and 1.3, kept as two flows.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.speed

class ChipmunkVoice : VoiceModel("Chipmunk", pitch(1.8f), speed(1.3f))
