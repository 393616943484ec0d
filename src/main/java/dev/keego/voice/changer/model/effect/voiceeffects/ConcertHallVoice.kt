/*
 * Concert hall preset: a single reverb state, so its effects list has one flow.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.reverb

class ConcertHallVoice : VoiceModel("Concert hall", reverb(0.9f))
