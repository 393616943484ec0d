/*
 * Ambient sound choice named "Summer night", with path ambient/summer_night.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class SummerNightSound : AmbientSound("Summer night", "ambient/summer_night.wav")
