/*
 * Ambient sound choice named "Dog bark", with path ambient/dog_bark.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class DogBarkSound : AmbientSound("Dog bark", "ambient/dog_bark.wav")
