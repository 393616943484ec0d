/*
 * Ethereal preset: reverb then echo, two flows kept in the order of the arguments.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.reverb

class EtherealVoice : VoiceModel("Ethereal", reverb(0.8f), echo(300f, 0.4f))
