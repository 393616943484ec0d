/*
 * Alien preset: a pitch state then a flange state, each held in its own flow in that order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.flange
import dev.keego.voice.changer.model.effect.pitch

class AlienVoice : VoiceModel("Alien", pitch(1.3f), flange(0.7f, 2f))
