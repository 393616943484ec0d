/*
 * Ambient sound choice named "Telephone ring", with path ambient/telephone_ring.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class TelephoneRingSound : AmbientSound("Telephone ring", "ambient/telephone_ring.wav")
