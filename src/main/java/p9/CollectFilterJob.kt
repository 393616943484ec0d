/*
 * Feeds each query emission from the view model to a FilterResultCollector.
 */
package p9

import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag

internal class CollectFilterJob(private val frag: SelectFileFrag) {
    suspend fun run() = frag.viewModel.query.collect(FilterResultCollector(frag))
}
