/*
 * Funny preset: pitch then speed, each placed in its own flow by VoiceModel.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.speed

class FunnyVoice : VoiceModel("Funny", pitch(1.4f), speed(1.2f))
