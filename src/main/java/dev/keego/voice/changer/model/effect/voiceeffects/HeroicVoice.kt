/*
 * Heroic preset: pitch then reverb, each kept as its own flow in the effects list.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch
import dev.keego.voice.changer.model.effect.reverb

class HeroicVoice : VoiceModel("Heroic", pitch(0.9f), reverb(0.5f))
