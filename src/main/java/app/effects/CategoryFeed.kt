package app.effects

/**
 * Fills [holder]'s effects adapter for category [kind]: 0 the voice grid with the sliders of the
 * current voice, 1 the ambient grid, 2 the sliders of the current voice alone, any other the voice
 * grid alone. Rows with sliders follow the current voice until the holder's job is cancelled.
 */
suspend fun feedCategory(kind: Int, viewModel: CategoryAdapter, holder: CategoryViewHolder) {
    val adapter = holder.binding.recyclerView.adapter as EffectsAdapter
    val settings = viewModel.voiceSettings
    val repository = settings.repository
    when (kind) {
        0 -> settings.voice.collect { voice ->
            adapter.submitItems(listOf(EffectItems(repository.getVoiceModels()), AdjustItem(voice)))
        }
        1 -> adapter.submitItems(listOf(EffectItems(repository.getAmbientSounds())))
        2 -> settings.voice.collect { voice -> adapter.submitItems(listOf(AdjustItem(voice))) }
        else -> adapter.submitItems(listOf(EffectItems(repository.getVoiceModels())))
    }
}
