/*
 * Slow down preset: a single speed state with argument 0.7.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.speed

class SlowDownVoice : VoiceModel("Slow down", speed(0.7f))
