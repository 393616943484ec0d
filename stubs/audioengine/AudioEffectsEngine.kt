// Stand-in for the audio effects engine: writes the input's audio to the output, with the ambient mixed in (16-bit PCM WAV); the voice effects are not applied.
package audioengine

import effect.EffectState
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

object AudioEffectsEngine {

    /** Writes [input] to [output]; when both it and [ambient] are 16-bit PCM WAV, the ambient is looped under it at [volume]. */
    fun process(input: File, output: File, effects: List<EffectState>, ambient: File?, volume: Float) {
        val audio = input.readBytes()
        val under = ambient?.takeIf { it.isFile }?.readBytes()
        val data = pcmData(audio)
        val underData = under?.let(::pcmData)
        if (data != null && underData != null && underData.second > 1) {
            val out = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN)
            val amb = ByteBuffer.wrap(under).order(ByteOrder.LITTLE_ENDIAN)
            val samples = data.second / 2
            val ambSamples = underData.second / 2
            for (i in 0 until samples) {
                val at = data.first + i * 2
                val mixed = out.getShort(at) + amb.getShort(underData.first + (i % ambSamples) * 2) * volume
                out.putShort(at, mixed.toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort())
            }
        }
        output.parentFile?.mkdirs()
        output.writeBytes(audio)
    }

    /** Offset and size of the sample data of a 16-bit PCM WAV, or null for anything else. */
    private fun pcmData(bytes: ByteArray): Pair<Int, Int>? {
        if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
        val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var pcm16 = false
        var at = 12
        while (at + 8 <= bytes.size) {
            val id = String(bytes, at, 4)
            val size = buf.getInt(at + 4)
            if (id == "fmt ") pcm16 = buf.getShort(at + 8).toInt() == 1 && buf.getShort(at + 22).toInt() == 16
            if (id == "data") return if (pcm16) at + 8 to minOf(size, bytes.size - at - 8) else null
            at += 8 + size + (size and 1)
        }
        return null
    }
}
