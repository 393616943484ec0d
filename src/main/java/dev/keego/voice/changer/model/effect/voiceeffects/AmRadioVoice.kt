/*
 * AM radio preset: high-pass, low-pass and distortion states, which VoiceModel wraps into three
 * flows kept in this order.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.distortion
import dev.keego.voice.changer.model.effect.highPass
import dev.keego.voice.changer.model.effect.lowPass

class AmRadioVoice : VoiceModel("AM radio", highPass(500f), lowPass(3000f), distortion(0.2f))
