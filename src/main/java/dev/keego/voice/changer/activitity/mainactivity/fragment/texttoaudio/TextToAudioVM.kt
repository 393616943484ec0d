package dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio

import android.content.Context
import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.feature.CoroutineErrorHandler
import app.media.AudioMediaStore
import app.results.EmptyResult
import app.results.SuccessResult
import app.results.UiResult
import ba.BaseViewModel
import dev.keego.voice.changer.model.Language
import dev.keego.voice.changer.repository.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import speech.SpeechSynthesizer
import java.io.File

/**
 * Text to audio: the text is spoken in the current language into an audio file, which is added
 * to the device's audio. state goes idle, loading, then success or error.
 */
class TextToAudioVM(private val context: Context, languageRepository: LanguageRepository) : BaseViewModel() {
    val language: StateFlow<Language> = languageRepository.currentLanguage

    @JvmField
    val state = MutableStateFlow<UiResult>(EmptyResult.idle)

    fun convert(text: String) {
        state.value = EmptyResult.loading
        viewModelScope.launch(CoroutineErrorHandler(this)) {
            val file = withContext(Dispatchers.IO) {
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: context.filesDir
                val output = File(dir, "TextToAudio_${System.currentTimeMillis()}.wav")
                SpeechSynthesizer.synthesize(text, language.value.locale, output)
                AudioMediaStore.insertAudio(context, output.path)
                output
            }
            state.value = SuccessResult(file.path)
        }
    }
}
