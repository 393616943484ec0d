/*
 * Ethereal 2 preset: reverb then flange; its name differs from Ethereal's, and equality also
 * checks the class.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.flange
import dev.keego.voice.changer.model.effect.reverb

class Ethereal2Voice : VoiceModel("Ethereal 2", reverb(0.9f), flange(0.4f, 0.3f))
