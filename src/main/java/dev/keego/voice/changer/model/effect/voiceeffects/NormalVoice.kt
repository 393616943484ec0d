/*
 * Normal preset passes no states, so its effects list stays empty.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel

class NormalVoice : VoiceModel("Normal")
