/*
 * Thriller preset: pitch then reverb, held as two flows in that order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.reverb

class ThrillerVoice : VoiceModel("Thriller", pitch(0.6f), reverb(0.6f))
