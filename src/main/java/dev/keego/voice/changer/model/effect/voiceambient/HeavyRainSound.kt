/*
 * Ambient sound choice named "Heavy rain", with path ambient/heavy_rain.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class HeavyRainSound : AmbientSound("Heavy rain", "ambient/heavy_rain.wav")
