/*
 * Ambient sound choice named "Bar", with path ambient/bar.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class BarSound : AmbientSound("Bar", "ambient/bar.wav")
