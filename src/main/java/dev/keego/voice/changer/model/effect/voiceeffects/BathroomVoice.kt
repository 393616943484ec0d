/*
 * Bathroom preset: reverb then echo, giving two flows in the effects list in that order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.reverb

class BathroomVoice : VoiceModel("Bathroom", reverb(0.4f), echo(40f, 0.3f))
