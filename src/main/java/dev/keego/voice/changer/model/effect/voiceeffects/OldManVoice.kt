/*
 * Old man preset: pitch then tremolo, sharing tremolo arguments with the Old woman preset.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.tremolo

class OldManVoice : VoiceModel("Old man", pitch(0.8f), tremolo(5f, 0.3f))
