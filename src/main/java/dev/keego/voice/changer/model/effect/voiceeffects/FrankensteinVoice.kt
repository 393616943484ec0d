/*
 * Frankenstein preset: pitch then distortion, so the effects list holds two flows with pitch
 * first.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.distortion
import dev.keego.voice.changer.model.effect.pitch

class FrankensteinVoice : VoiceModel("Frankenstein", pitch(0.65f), distortion(0.2f))
