/*
 * Shows each emitted media list in the recycler view and sets the included layout's visibility.
 */
package p9

import androidx.core.view.isVisible
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.adapter.SealAdapter
import kotlinx.coroutines.flow.FlowCollector
import model.MediaItem
import timber.log.Timber

internal class FileListCollector(private val fragment: SelectFileFrag) :
    FlowCollector<List<MediaItem>> {
    override suspend fun emit(value: List<MediaItem>) = with(fragment) {
        Timber.d(value.size.toString())

        // The cast throws ClassCastException unless the adapter is a SealAdapter.
        val adapter = binding.recyclerView.adapter as SealAdapter
        adapter.differ.submitList(value)

        // Visible only for an empty list: zero items shows it, any other count hides it.
        binding.include.root.isVisible = value.isEmpty()
    }
}
