/*
 * Hangar preset: reverb then echo, wrapped by VoiceModel into two flows in order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.reverb

class HangarVoice : VoiceModel("Hangar", reverb(0.8f), echo(150f, 0.4f))
