/*
 * Shows the current file list filtered by each emitted query.
 */
package p9

import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.adapter.SealAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class FilterResultCollector(private val fragment: SelectFileFrag) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        val adapter = fragment.binding.recyclerView.adapter as SealAdapter
        val items = fragment.viewModel.files.value
        // Case-insensitive substring match: "rec" keeps "My Recording.m4a" and an empty query
        // keeps all; the next list from FileListCollector overwrites this result.
        val query = items.filterTo(mutableListOf()) {
            it.name.contains(value, ignoreCase = true)
        }
        adapter.differ.submitList(query)
    }
}
