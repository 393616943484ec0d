/*
 * Ambient sound choice named "Tiger", with path ambient/tiger.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class TigerSound : AmbientSound("Tiger", "ambient/tiger.wav")
