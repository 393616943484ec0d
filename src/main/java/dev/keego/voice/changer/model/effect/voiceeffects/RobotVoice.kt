/*
 * Robot preset: flange then echo, so the flange flow is first in the list.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.echo
import dev.keego.voice.changer.model.effect.flange

class RobotVoice : VoiceModel("Robot", flange(0.9f, 8f), echo(30f, 0.5f))
