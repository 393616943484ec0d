package app.mediaList

import androidx.recyclerview.widget.DiffUtil
import app.media.MediaType
import dev.keego.voice.changer.model.MediaContentDTO

/** A section of the My Work list: its media type and its files. One section per type. */
object PagedMediaItemDiff : DiffUtil.ItemCallback<Pair<MediaType, List<MediaContentDTO>>>() {
    override fun areItemsTheSame(
        oldItem: Pair<MediaType, List<MediaContentDTO>>,
        newItem: Pair<MediaType, List<MediaContentDTO>>,
    ): Boolean = oldItem.first == newItem.first

    override fun areContentsTheSame(
        oldItem: Pair<MediaType, List<MediaContentDTO>>,
        newItem: Pair<MediaType, List<MediaContentDTO>>,
    ): Boolean = oldItem == newItem
}
