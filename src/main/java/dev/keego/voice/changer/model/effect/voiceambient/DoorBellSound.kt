/*
 * Ambient sound choice named "Door bell", with path ambient/door_bell.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class DoorBellSound : AmbientSound("Door bell", "ambient/door_bell.wav")
