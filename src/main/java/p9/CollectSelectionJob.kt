/*
 * Collects the flow held by the fragment's selection into a StateCollector given the fragment and
 * 4.
 */
package p9

import app.collect.StateCollector
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag

internal class CollectSelectionJob(private val frag: SelectFileFrag) {
    suspend fun run() = frag.selection.value.collect(StateCollector(frag, 4))
}
