/*
 * Super villain preset: pitch then echo, each placed in its own flow by VoiceModel's constructor.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.pitch

class SuperVillainVoice : VoiceModel("Super villain", pitch(0.7f), echo(200f, 0.4f))
