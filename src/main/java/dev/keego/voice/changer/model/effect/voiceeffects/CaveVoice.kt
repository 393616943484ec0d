/*
 * Cave preset: echo comes before reverb here, so the first flow holds the echo state.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.reverb

class CaveVoice : VoiceModel("Cave", echo(200f, 0.5f), reverb(0.6f))
