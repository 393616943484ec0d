/*
 * Feeds each file-list emission from the view model to a FileListCollector for display.
 */
package p9

import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag

internal class CollectFilesJob(private val frag: SelectFileFrag) {
    suspend fun run() {
        frag.viewModel.files.collect(FileListCollector(frag))
    }
}
