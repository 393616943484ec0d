/*
 * Child preset: a single pitch state of 1.6, the Cartoon pitch without a speed state.
 */
package dev.keego.voice.changer.model.effect.voiceeffects

import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.pitch

class ChildVoice : VoiceModel("Child", pitch(1.6f))
