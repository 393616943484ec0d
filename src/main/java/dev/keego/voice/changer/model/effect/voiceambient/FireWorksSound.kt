/*
 * Ambient sound choice named "Fireworks", with path ambient/fireworks.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class FireWorksSound : AmbientSound("Fireworks", "ambient/fireworks.wav")
