package app.mediaList

import androidx.recyclerview.widget.DiffUtil

/** Files are the same row when they are the same file; there is one ad row per ad callback. */
object MediaItemDiff : DiffUtil.ItemCallback<MediaListEntry>() {
    override fun areItemsTheSame(oldItem: MediaListEntry, newItem: MediaListEntry): Boolean = when {
        oldItem is MediaItem && newItem is MediaItem -> oldItem.mediaContent.path == newItem.mediaContent.path
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MediaListEntry, newItem: MediaListEntry): Boolean = oldItem == newItem
}
