/*
 * Ambient sound choice named "Fart", with path ambient/fart.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class FartSound : AmbientSound("Fart", "ambient/fart.wav")
