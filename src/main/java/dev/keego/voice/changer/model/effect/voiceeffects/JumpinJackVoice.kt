/*
 * Jumpin' Jack preset: pitch then tremolo, giving two flows; the name string keeps its apostrophe
 * for equality.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.tremolo

class JumpinJackVoice : VoiceModel("Jumpin' Jack", pitch(1.4f), tremolo(8f, 0.5f))
