/*
 * Ambient sound choice named "Wolf", with path ambient/wolf.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class WolfSound : AmbientSound("Wolf", "ambient/wolf.wav")
