/*
 * Pirate preset: pitch then tremolo, each wrapped in a separate flow in order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.tremolo

class PirateVoice : VoiceModel("Pirate", pitch(0.85f), tremolo(3f, 0.2f))
