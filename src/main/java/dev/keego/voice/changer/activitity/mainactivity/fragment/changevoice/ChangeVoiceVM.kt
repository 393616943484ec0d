/*
 * Holds the change-voice screen's state as public flows that ChangeVoiceFrag reads and writes
 * directly, with no methods of its own. Creating the view model at once starts
 * AudioAmplitudeLoader on the IO dispatcher with this instance, so that work begins before any
 * view observes.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.changevoice

import androidx.lifecycle.viewModelScope
import app.collect.AppContextProvider
import app.voicesettings.VoiceRepository
import app.voicesettings.VoiceSettingsViewModel
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import linc.com.amplituda.Amplituda
import v8.AudioAmplitudeLoader
import v8.VoiceScreen

/**
 * The change-voice screen's state: the waveform amplitudes and duration of the prepared file,
 * whether the ambient sound is muted, and the voice settings applied on save.
 */
class ChangeVoiceVM : BaseViewModel() {
    class UiState {
        @JvmField
        val screen = MutableStateFlow(VoiceScreen.ChangeVoice)
    }

    @JvmField
    val state = UiState()

    /**
     * Built from the application context, so this view model holds no activity reference.
     */
    @JvmField
    val amplituda = Amplituda(AppContextProvider.getContext())

    @JvmField
    val amplitudeStore: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList<Int>())

    @JvmField
    val durationStore: MutableStateFlow<Long> = MutableStateFlow(0L)

    /**
     * Starts unmuted; on save a true value becomes an ambient volume of 0f, and false becomes 1f.
     */
    @JvmField
    val muted = MutableStateFlow(false)

    /**
     * Lives as long as the view model, so chosen effects survive the view being rebuilt.
     */
    @JvmField
    val voiceSettings = VoiceSettingsViewModel(VoiceRepository(AppContextProvider.getContext(), "ChangeVoiceVM"))

    init {
        // The cast lets the loader run as a suspend block inside launch.
        val loader = AudioAmplitudeLoader(this, null) as suspend () -> Any?
        viewModelScope.launch(Dispatchers.IO) { loader() }
    }
}
