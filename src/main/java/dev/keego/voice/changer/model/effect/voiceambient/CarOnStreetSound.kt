/*
 * Ambient sound choice named "Car on street", with path ambient/car_on_street.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class CarOnStreetSound : AmbientSound("Car on street", "ambient/car_on_street.wav")
