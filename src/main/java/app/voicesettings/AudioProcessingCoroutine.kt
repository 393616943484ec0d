package app.voicesettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/** Roda o processamento em [Dispatchers.IO] e depois emite a combinação
 * de `state` com `events`. */

internal fun VoiceSettingsViewModel.startProcessCoroutine(
    mode: Int,
    inputPath: String,
    outputPath: String,
    ambientPath: String,
    volume: Float,
    start: Int,
    end: Int,
    duration: Int,
) = flow {
    // processAudio must finish on the IO dispatcher before anything is emitted. A caller
    // collecting this flow sees nothing until processing returns.
    withContext(Dispatchers.IO) {
        processAudio(mode, inputPath, outputPath, ambientPath, volume, start, end, duration)
    }
    // Each pair of the latest state and latest event is emitted only after both flows have
    // produced a value.
    combine(state, events) { currentState, event -> currentState to event }
        .collect { emit(it) }
}
