/*
 * Lost in space preset: echo then reverb, so the echo flow comes first in the list.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.reverb

class LostInSpaceVoice : VoiceModel("Lost in space", echo(500f, 0.6f), reverb(0.7f))
