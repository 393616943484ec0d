package app.voicesettings

import androidx.lifecycle.ViewModel
import audioengine.AudioEffectsEngine
import dev.keego.voice.changer.model.effect.VoiceModel
import effect.EffectState
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/** Applies the current voice of [repository] and an ambient sound to an audio file. */
class VoiceSettingsViewModel(val repository: VoiceRepository) : ViewModel() {
    val events = MutableStateFlow<VoiceSettingsEvent?>(null)

    /** The output path of the last processed file; null before the first. */
    val state = MutableStateFlow<String?>(null)

    /** The current voice of [repository], as a flow for the effects screen. */
    val voice = MutableStateFlow(repository.getCurrentVoice())

    fun selectVoice(model: VoiceModel) {
        repository.setCurrentVoice(model)
        voice.value = model
    }

    /** Writes [outputPath] from [inputPath] with the current voice and the ambient at [ambientPath] (none when empty). */
    fun processAudio(mode: Int, inputPath: String, outputPath: String, ambientPath: String, volume: Float, start: Int, end: Int, duration: Int) {
        val effects = voice.value.getEffects().map { it.value as EffectState }
        val ambient = if (ambientPath.isEmpty()) null else File(ambientPath)
        AudioEffectsEngine.process(File(inputPath), File(outputPath), effects, ambient, volume)
        state.value = outputPath
    }
}
