/*
 * Cyborg preset: flange then distortion, each wrapped in its own flow in that order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.distortion
import dev.keego.voice.changer.model.effect.flange

class CyborgVoice : VoiceModel("Cyborg", flange(0.6f, 1f), distortion(0.2f))
