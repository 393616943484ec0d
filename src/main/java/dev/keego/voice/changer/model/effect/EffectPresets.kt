/*
 * Builds EffectState presets from the type codes below. Each builder wraps one or two parameters
 * made by param, and a parameter's index gives its position within its effect.
 */
package dev.keego.voice.changer.model.effect

import com.keego.voicechanger.voiceeffects.soundeffects.R
import effect.EffectParam
import effect.EffectState

/**
 * Type codes stored in each EffectParam, numbered 0 for PITCH through 8 for FLANGE.
 */
const val PITCH = 0
const val SPEED = 1
const val ECHO = 2
const val REVERB = 3
const val LOW_PASS = 4
const val HIGH_PASS = 5
const val DISTORTION = 6
const val TREMOLO = 7
const val FLANGE = 8

/**
 * value fills two EffectParam arguments, and show defaults to true.
 */
private fun param(type: Int, nameId: Int, index: Int, value: Float, min: Float, max: Float, show: Boolean = true) =
    EffectParam(type, nameId, index, value, value, min, max, show)

/**
 * Pitch and speed both bound their rate to the range 0.5 to 2.
 */
fun pitch(rate: Float) = EffectState(listOf(param(PITCH, R.string.param_pitch, 0, rate, 0.5f, 2f)))

fun speed(rate: Float) = EffectState(listOf(param(SPEED, R.string.param_speed, 0, rate, 0.5f, 2f)))

/**
 * Both parameters carry the ECHO type and are told apart by index: 0 is the delay, from 10 to 1000
 * ms, and 1 is the decay, from 0 to 1.
 */
fun echo(delayMs: Float, decay: Float) = EffectState(listOf(
    param(ECHO, R.string.param_delay, 0, delayMs, 10f, 1000f),
    param(ECHO, R.string.param_decay, 1, decay, 0f, 1f),
))

fun reverb(room: Float) = EffectState(listOf(param(REVERB, R.string.param_room, 0, room, 0f, 1f)))

/**
 * Both cutoff filters are built with show false. Low pass spans 100 to 22000 Hz, and high pass
 * spans 10 to 5000 Hz.
 */
fun lowPass(cutoffHz: Float) =
    EffectState(listOf(param(LOW_PASS, R.string.param_cutoff, 0, cutoffHz, 100f, 22000f, show = false)))

fun highPass(cutoffHz: Float) =
    EffectState(listOf(param(HIGH_PASS, R.string.param_cutoff, 0, cutoffHz, 10f, 5000f, show = false)))

fun distortion(level: Float) = EffectState(listOf(param(DISTORTION, R.string.param_level, 0, level, 0f, 1f)))

fun tremolo(frequency: Float, depth: Float) = EffectState(listOf(
    param(TREMOLO, R.string.param_rate, 0, frequency, 0.1f, 20f),
    param(TREMOLO, R.string.param_depth, 1, depth, 0f, 1f),
))

/**
 * Flange lists depth at index 0 and rate at index 1, while tremolo puts rate first.
 */
fun flange(depth: Float, rate: Float) = EffectState(listOf(
    param(FLANGE, R.string.param_depth, 0, depth, 0f, 1f),
    param(FLANGE, R.string.param_rate, 1, rate, 0.1f, 20f),
))
