package ui.mp4player

import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag
import dev.keego.voice.changer.model.MediaContentDTO
import kotlinx.coroutines.flow.FlowCollector
import utils.MediaFormat

/**
 * Shows the MP4 player's state. kind 0 takes the current file (title, duration, slider range),
 * kind 1 the muted flag (volume icon), kind 2 the playing flag with the position in ms (play
 * icon, slider, position label). Values arriving without a view are dropped.
 */
class PlayerUpdateCollector(val fragment: Mp4PlayerFrag, val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            0 -> {
                val content = value as MediaContentDTO? ?: return
                binding.tvTitle.text = content.name
                binding.tvDuration.text = MediaFormat.formatDuration(content.duration)
                binding.slider.value = 0f
                binding.slider.valueTo = content.duration.coerceAtLeast(1L).toFloat()
            }
            1 -> binding.ivVolume.setImageResource(if (value as Boolean) R.drawable.volume_off else R.drawable.volume_on)
            else -> {
                val (playing, position) = value as Pair<Boolean, Long>
                binding.ivPlay.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
                val slider = binding.slider
                slider.value = position.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
                binding.tvPosition.text = MediaFormat.formatDuration(position)
            }
        }
    }
}
