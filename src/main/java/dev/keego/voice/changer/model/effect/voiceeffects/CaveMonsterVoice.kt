/*
 * Cave monster preset: pitch 0.6 then echo with 300 and 0.5, stored as two flows in order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.pitch

class CaveMonsterVoice : VoiceModel("Cave monster", pitch(0.6f), echo(300f, 0.5f))
