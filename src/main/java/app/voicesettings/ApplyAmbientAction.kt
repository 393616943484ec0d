/*
 * Finishes an ambient-sound action for a saved file: modes 0 and 1 run the same video scan, other
 * modes share the file as audio, and every branch then posts an identical AmbientPathChanged event
 * carrying the path.
 */
package app.voicesettings

import android.content.Context
import app.media.AudioMediaStore
import app.media.VideoMediaStore

/** Dispara o VideoMediaStore/AudioMediaStore conforme [mode] e emite
 * o evento com o caminho em `events`. */

internal class ApplyAmbientAction(
    private val context: Context,
    private val path: String,
    private val viewModel: VoiceSettingsViewModel,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        // Any mode other than 0 or 1, including negative values, falls to the audio branch.
        when (mode) {
            0 -> {
                VideoMediaStore.INSTANCE.scanVideo(context, path)
                // The event is set only after the media call returns, so observers see it after
                // the scan or share has been started.
                viewModel.events.value = VoiceSettingsEvent.AmbientPathChanged(path)
            }
            1 -> {
                VideoMediaStore.INSTANCE.scanVideo(context, path)
                viewModel.events.value = VoiceSettingsEvent.AmbientPathChanged(path)
            }
            else -> {
                AudioMediaStore.shareAudio(context, path)
                viewModel.events.value = VoiceSettingsEvent.AmbientPathChanged(path)
            }
        }
    }
}
