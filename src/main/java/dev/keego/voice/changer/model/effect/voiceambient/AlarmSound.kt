/*
 * Ambient sound choice named "Alarm", with path ambient/alarm.wav passed to AmbientSound.
 */
package dev.keego.voice.changer.model.effect.voiceambient

import dev.keego.voice.changer.model.effect.AmbientSound

class AlarmSound : AmbientSound("Alarm", "ambient/alarm.wav")
