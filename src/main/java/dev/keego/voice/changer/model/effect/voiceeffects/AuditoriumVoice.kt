/*
 * Auditorium preset: one reverb state, so its effects list holds a single flow.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.reverb

class AuditoriumVoice : VoiceModel("Auditorium", reverb(0.7f))
