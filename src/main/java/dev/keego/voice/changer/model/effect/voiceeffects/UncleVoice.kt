/*
 * Uncle preset: a single pitch state with argument 0.8.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch

class UncleVoice : VoiceModel("Uncle", pitch(0.8f))
