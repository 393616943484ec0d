/*
 * Pixie preset: pitch then flange, two flows kept in the order of the arguments.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.flange
import dev.keego.voice.changer.model.effect.pitch

class PixieVoice : VoiceModel("Pixie", pitch(1.9f), flange(0.3f, 0.5f))
