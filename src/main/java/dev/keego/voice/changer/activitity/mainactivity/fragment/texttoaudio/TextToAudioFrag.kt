/*
 * Pairs the text-to-audio screen with TextToAudioVM. The convert button sends the typed text to
 * the view model. Two collectors in the view's lifecycle scope feed back the current language
 * through StateCollector and the conversion state through show. The view model holds the outcome,
 * so show only maps each state onto the button and the result text.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.collect.StateCollector
import app.databinding.TextToAudioBinding
import app.results.EmptyResult
import app.results.ErrorResult
import app.results.LogBundledEventC
import app.results.SuccessResult
import app.results.TextToAudioFragmentBase
import app.results.UiResult
import app.util.navigate
import app.util.navigateUp
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The text-to-audio screen: the typed text is converted into an audio file in the language shown,
 * which opens the language screen when tapped.
 */
class TextToAudioFrag : TextToAudioFragmentBase<TextToAudioBinding, TextToAudioVM, MainActivityVM>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { navigateUp() }
        binding.languageName.setOnClickListener { navigate(R.id.languageFrag) }
        binding.btnConvert.setOnClickListener {
            val text = binding.etText.text.toString()
            // Blank input, including spaces only, shows a hint and never reaches the view model.
            if (text.isBlank()) {
                binding.tvResult.setText(R.string.text_to_audio_empty)
            } else {
                // The click event is logged in its own IO coroutine, apart from the conversion
                // that follows.
                @Suppress("UNCHECKED_CAST")
                CoroutineScope(Dispatchers.IO).launch(
                    block = LogBundledEventC("scTextToAudio_CLICK_Convert", null, null) as suspend CoroutineScope.() -> Unit
                )
                viewModel().convert(text)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel().language.collect(StateCollector(this@TextToAudioFrag, 5)) }
        // Every new state redraws the button and the result text.
        viewLifecycleOwner.lifecycleScope.launch { viewModel().state.collect { show(it) } }
    }

    private fun show(result: UiResult) {
        // The button is disabled only while loading, so the button cannot start a second
        // conversion until the current one ends.
        binding.btnConvert.isEnabled = result !== EmptyResult.loading
        binding.tvResult.text = when {
            // Loading is matched by identity with the shared EmptyResult.loading instance. A
            // success shows only the file name, for example TextToAudio_123.wav from a full path.
            result === EmptyResult.loading -> getString(R.string.loading)
            result is SuccessResult -> getString(R.string.record_saved, File(result.path).name)
            // An error shows its message text first, then its string resource. With neither, the
            // text is null and the view shows nothing; the idle state also shows nothing.
            result is ErrorResult -> result.errorMessage ?: result.errorMessageId?.let { getString(it) }
            else -> ""
        }
    }
}
