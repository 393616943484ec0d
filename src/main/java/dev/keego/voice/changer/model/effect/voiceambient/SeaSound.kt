/*
 * Ambient sound choice named "Sea", with path ambient/sea.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class SeaSound : AmbientSound("Sea", "ambient/sea.wav")
