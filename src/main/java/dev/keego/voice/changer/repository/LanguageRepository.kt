package dev.keego.voice.changer.repository

import dev.keego.voice.changer.model.Language
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The languages offered and the one chosen, shared by the language and text-to-audio screens.
 */
class LanguageRepository {
    val languages: List<Language> =
        listOf("en", "es", "fr", "de", "pt", "it", "ru", "vi", "ja", "ko", "hi").map { Language(it) }

    val currentLanguage = MutableStateFlow(languages.first())
}
