/*
 * Builds the view directly from VideoSaveFragmentBinding in onCreateView and reads the saved
 * file's path from the arguments; requireArguments throws when no arguments were set.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.videosave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.media.VideoMediaStore
import ea.VideoSaveFragmentBinding
import prefs.ActionLambda
import java.io.File

/** Shows the video just saved (argument "path"); back goes through the back interstitial. */
class VideoSaveFrag : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VideoSaveFragmentBinding.inflate(inflater, container, false)
        // A missing path becomes an empty string, so the title is empty and share receives an
        // empty path.
        val path = requireArguments().getString("path").orEmpty()
        binding.tvFileName.text = File(path).name
        // Share receives the full path, while the title shows only the last path segment.
        binding.btnShare.setOnClickListener { VideoMediaStore.INSTANCE.shareVideo(requireActivity(), path) }
        binding.ivBack.setOnClickListener { ActionLambda(this, 11).invoke() }
        return binding.root
    }
}
