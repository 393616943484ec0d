/*
 * Big guy preset, holding only a pitch state with argument 0.7.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch

class BigGuyVoice : VoiceModel("Big guy", pitch(0.7f))
