package app.mediaList

import androidx.recyclerview.widget.DiffUtil

/** The legacy list compares its rows the same way as the main one. */
object LegacyMediaItemDiff : DiffUtil.ItemCallback<MediaListEntry>() {
    override fun areItemsTheSame(oldItem: MediaListEntry, newItem: MediaListEntry): Boolean =
        MediaItemDiff.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: MediaListEntry, newItem: MediaListEntry): Boolean =
        MediaItemDiff.areContentsTheSame(oldItem, newItem)
}
