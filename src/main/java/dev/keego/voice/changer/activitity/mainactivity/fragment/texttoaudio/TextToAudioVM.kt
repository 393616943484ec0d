/*
 * convert sets loading at once, then runs one coroutine in viewModelScope. That coroutine suspends
 * in speak until the engine has written the file, registers the file with AudioMediaStore on the
 * IO dispatcher, and only then publishes success. speak turns the callback-based TextToSpeech API
 * into a suspend call: the init callback sets the language and starts synthesis, and the utterance
 * listener or a failed step resumes the caller. If the scope is cancelled, invokeOnCancellation
 * shuts the engine down.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio

import android.content.Context
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.viewModelScope
import app.feature.CoroutineErrorHandler
import app.media.AudioMediaStore
import app.results.EmptyResult
import app.results.SuccessResult
import app.results.UiResult
import base.BaseViewModel
import dev.keego.voice.changer.model.Language
import dev.keego.voice.changer.repository.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Text to audio: the device's text-to-speech engine speaks the text in the current language into
 * an audio file, which is added to the device's audio. state goes idle, loading, then success or
 * error (a failure goes through CoroutineErrorHandler).
 */
class TextToAudioVM(private val context: Context, languageRepository: LanguageRepository) : BaseViewModel() {
    /**
     * convert reads this through language.value at its start, so a language change during a
     * running conversion does not affect it.
     */
    val language: StateFlow<Language> = languageRepository.currentLanguage

    @JvmField
    val state = MutableStateFlow<UiResult>(EmptyResult.idle)

    fun convert(text: String) {
        // Loading is set before the launch, so the screen disables its button immediately.
        state.value = EmptyResult.loading
        viewModelScope.launch(CoroutineErrorHandler(this)) {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: context.filesDir
            // The millisecond timestamp gives each conversion its own file name.
            val output = File(dir, "TextToAudio_${System.currentTimeMillis()}.wav")
            speak(text, language.value.locale, output)
            // Success is published only after the media-store insert returns.
            withContext(Dispatchers.IO) { AudioMediaStore.insertAudio(context, output.path) }
            state.value = SuccessResult(output.path)
        }
    }

    /** Starts the engine, sets the language and has it write the spoken text into output. */
    private suspend fun speak(text: String, locale: Locale, output: File) = suspendCancellableCoroutine { done ->
        lateinit var engine: TextToSpeech
        // finish can be reached from several callbacks and shuts the engine down each time. The
        // isActive check ensures the continuation is resumed at most once, because a second resume
        // would throw.
        fun finish(error: String?) {
            engine.shutdown()
            if (!done.isActive) return
            if (error == null) done.resume(Unit) else done.resumeWithException(IOException(error))
        }
        // The engine is lateinit so that the init callback and finish, both declared around it,
        // can refer to it.
        engine = TextToSpeech(context) { status ->
            when {
                status != TextToSpeech.SUCCESS -> finish("Text to speech is not available")
                // setLanguage returns LANG_AVAILABLE or higher when the language is usable. Lower
                // results, such as missing data or not supported, end with the no-voice error.
                engine.setLanguage(locale) < TextToSpeech.LANG_AVAILABLE -> finish("No voice for $locale")
                else -> {
                    engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {}

                        override fun onDone(utteranceId: String?) = finish(null)

                        @Deprecated("Deprecated in Java")
                        override fun onError(utteranceId: String?) = finish("Speech synthesis failed")
                    })
                    // The file name doubles as the utterance id. If the request is refused
                    // outright, the failure is reported here at once.
                    if (engine.synthesizeToFile(text, null, output, output.name) != TextToSpeech.SUCCESS) {
                        finish("Speech synthesis failed")
                    }
                }
            }
        }
        // After cancellation, finish only shuts the engine down and skips resuming, because the
        // continuation is no longer active.
        done.invokeOnCancellation { engine.shutdown() }
    }
}
