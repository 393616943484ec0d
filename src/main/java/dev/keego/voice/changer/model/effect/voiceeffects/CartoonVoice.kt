/*
 * Cartoon preset: pitch then speed states, each wrapped in its own flow by VoiceModel.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.speed

class CartoonVoice : VoiceModel("Cartoon", pitch(1.6f), speed(1.1f))
