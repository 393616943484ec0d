/*
 * Ambient sound choice named "Cat", with path ambient/cat.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class CatSound : AmbientSound("Cat", "ambient/cat.wav")
