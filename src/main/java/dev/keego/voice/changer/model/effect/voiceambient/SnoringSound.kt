/*
 * Ambient sound choice named "Snoring", with path ambient/snoring.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class SnoringSound : AmbientSound("Snoring", "ambient/snoring.wav")
