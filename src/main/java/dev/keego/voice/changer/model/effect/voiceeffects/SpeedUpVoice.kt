/*
 * Speed up preset: a single speed state with argument 1.5.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.speed

class SpeedUpVoice : VoiceModel("Speed up", speed(1.5f))
