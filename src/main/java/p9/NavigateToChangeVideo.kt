/*
 * Switches from changeVoiceFrag to changeVideoFrag when invoked with a LoadResult.
 */
package p9

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ads.LoadResult
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag

internal class NavigateToChangeVideo(private val fragment: SelectFileFrag) :
    (LoadResult) -> Unit {
    override fun invoke(p1: LoadResult) {
        // Pops changeVoiceFrag and every entry above it; any exception is printed and navigation
        // continues.
        try {
            fragment.findNavController().popBackStack(R.id.changeVoiceFrag, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Inclusive popUpTo on the target removes an earlier changeVideoFrag entry before the new
        // one is added.
        fragment.findNavController().navigate(
            R.id.changeVideoFrag, null,
            NavOptions.Builder()
                .setPopUpTo(R.id.changeVideoFrag, true).build()
        )
    }
}
