package app.mediaList

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.MediaType
import app.mywork.MyWorkClickHandler
import base.BaseViewHolder
import callbacks.ItemSelectListener
import databinding.ItemCategoryBinding
import dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFrag
import dev.keego.voice.changer.model.MediaContentDTO

/**
 * One section of the My Work list: the audio files (main rows, with ringtone) or the video files
 * (legacy rows), each with an ad row after its first file. Each bind makes the section's list
 * adapter, whose row clicks find the screen through this holder (a changed section may come back
 * in another holder), and keeps it on the outer adapter. A tapped row is marked in selection mode
 * (and reported to the outer adapter's select listener of its type); otherwise it opens in the
 * player.
 */
class ListItem(val adapter: PagedMediaAdapter, val binding: ItemCategoryBinding) : BaseViewHolder(binding) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any?) {
        val (type, files) = item as Pair<MediaType, List<MediaContentDTO>>
        val list = binding.recyclerView
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(list.context)
        }
        val entries: MutableList<MediaListEntry> = files.mapTo(ArrayList()) { MediaItem(it) }
        if (type == MediaType.AUDIO) {
            adapter.adsFirst?.let { if (entries.isNotEmpty()) entries.add(1, AdsItem(it)) }
            val media = MediaAdapter(adapter.isSelectable, rowClick(adapter.onAudioSelect)).also { adapter.mediaAdapter = it }
            list.adapter = media
            media.submitItems(entries)
        } else {
            adapter.adsSecond?.let { if (entries.isNotEmpty()) entries.add(1, AdsItem(it)) }
            val legacy = MediaAdapterLegacy(adapter.isSelectable, rowClick(adapter.onVideoSelect)).also { adapter.legacyAdapter = it }
            list.adapter = legacy
            legacy.submitItems(entries)
        }
    }

    private fun rowClick(onSelect: ItemSelectListener) = object : ItemSelectListener {
        override fun invoke(content: MediaContentDTO) {
            if (adapter.isSelectable.value) {
                onSelect.invoke(content)
            } else {
                MyWorkClickHandler(FragmentManager.findFragment<MyWorkFrag>(binding.root), 3).invoke(content)
            }
        }
    }
}
