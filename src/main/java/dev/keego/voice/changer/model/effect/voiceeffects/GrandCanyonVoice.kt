/*
 * Grand Canyon preset: a single echo state with arguments 800 and 0.6.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo

class GrandCanyonVoice : VoiceModel("Grand Canyon", echo(800f, 0.6f))
