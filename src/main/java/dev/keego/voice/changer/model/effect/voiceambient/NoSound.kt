/*
 * Ambient choice named "No sound", passing an empty string where other choices pass a path.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class NoSound : AmbientSound("No sound", "")
