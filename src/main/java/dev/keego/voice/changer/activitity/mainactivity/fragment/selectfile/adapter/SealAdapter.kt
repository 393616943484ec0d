/*
 * Rows are driven by an AsyncListDiffer. The list lives in differ.currentList, and a new list
 * submitted to differ has its row changes computed off the main thread and dispatched to this
 * adapter.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemMediaBinding
import model.MediaItem
import utils.MediaFormat

/**
 * The files of the select-file screen: name, then duration and size. A tap hands the file to
 * onItemClick.
 */
class SealAdapter(private val onItemClick: (MediaItem) -> Unit) : RecyclerView.Adapter<SealAdapter.Holder>() {
    /**
     * Items are matched by type and id together, so the same id under audio and under video counts
     * as two different rows.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<MediaItem>() {
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem) =
            oldItem.type == newItem.type && oldItem.id == newItem.id

        // For a matched row, any change in the item's equals redraws that row.
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem == newItem
    })

    class Holder(val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The shared item layout's more button and selection radio are hidden in this list.
        binding.imgMore.visibility = View.GONE
        binding.rbSelect.visibility = View.GONE
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = differ.currentList[position]
        holder.binding.tvTitle.text = item.name
        holder.binding.tvInfo.text = "%s | %s".format(MediaFormat.formatDuration(item.duration), MediaFormat.formatSize(item.size))
        // The listener is reset on every bind, so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }
}
