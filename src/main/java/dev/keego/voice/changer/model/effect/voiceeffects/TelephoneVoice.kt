/*
 * Telephone preset: high-pass then low-pass, the first two stages of AM radio without distortion.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.highPass
import dev.keego.voice.changer.model.effect.lowPass

class TelephoneVoice : VoiceModel("Telephone", highPass(300f), lowPass(3400f))
