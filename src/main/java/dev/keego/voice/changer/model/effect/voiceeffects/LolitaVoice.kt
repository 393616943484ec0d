/*
 * Preset holding a single pitch state with argument 1.5.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch

class LolitaVoice : VoiceModel("Lolita", pitch(1.5f))
