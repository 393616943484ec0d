/*
 * Ambient sound choice named "Train", with path ambient/train.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class TrainSound : AmbientSound("Train", "ambient/train.wav")
