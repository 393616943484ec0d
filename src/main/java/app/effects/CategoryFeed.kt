package app.effects

import androidx.recyclerview.widget.RecyclerView

/**
 * Fills [holder]'s effects adapter for category [kind]: 0 the voice grid with the sliders of the
 * current voice, 1 the ambient grid, 2 the sliders of the current voice alone, any other the voice
 * grid alone. Rows with sliders follow the current voice until the holder's job is cancelled; on
 * the voice grid, the voice whose sliders are shown (after a tap in the grid) becomes the current
 * voice.
 */
suspend fun feedCategory(kind: Int, viewModel: CategoryViewModel, holder: CategoryViewHolder) {
    val adapter = holder.binding.recyclerView.adapter as EffectsAdapter
    val settings = viewModel.voiceSettings
    val repository = settings.repository
    when (kind) {
        0 -> {
            val selection = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = select()

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = select()

                fun select() {
                    adapter.items.filterIsInstance<AdjustItem>().firstOrNull()?.let { settings.selectVoice(it.voiceModel) }
                }
            }
            adapter.registerAdapterDataObserver(selection)
            try {
                settings.voice.collect { voice ->
                    adapter.submitItems(listOf(EffectItems(repository.getVoiceModels()), AdjustItem(voice)))
                }
            } finally {
                adapter.unregisterAdapterDataObserver(selection)
            }
        }
        1 -> adapter.submitItems(listOf(EffectItems(repository.getAmbientSounds())))
        2 -> settings.voice.collect { voice -> adapter.submitItems(listOf(AdjustItem(voice))) }
        else -> adapter.submitItems(listOf(EffectItems(repository.getVoiceModels())))
    }
}
