/*
 * Protocol droid preset: pitch then flange; VoiceModel wraps each state in its own flow, pitch
 * first.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.flange
import dev.keego.voice.changer.model.effect.pitch

class ProtocolDroidVoice : VoiceModel("Protocol droid", pitch(1.2f), flange(0.5f, 3f))
