/*
 * Male preset: a single pitch state with argument 0.75.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch

class MaleVoice : VoiceModel("Male", pitch(0.75f))
