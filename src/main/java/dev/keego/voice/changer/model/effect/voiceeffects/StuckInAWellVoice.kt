/*
 * Stuck in a well preset: echo then low-pass, two flows with the echo state first.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.lowPass

class StuckInAWellVoice : VoiceModel("Stuck in a well", echo(100f, 0.7f), lowPass(2000f))
