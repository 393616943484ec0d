/*
 * Ambient sound choice named "Children playing", with path ambient/children_playing.wav.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class ChildrenPlayingSound : AmbientSound("Children playing", "ambient/children_playing.wav")
