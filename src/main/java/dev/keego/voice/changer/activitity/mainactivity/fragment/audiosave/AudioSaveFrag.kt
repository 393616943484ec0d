/*
 * Reads the saved file's path from the fragment arguments into the screen's view model, shows the
 * file's name, and wires the share button to the view model.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.audiosave

import android.os.Bundle
import android.view.View
import app.fragments.AudioSaveFragmentBase
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import ea.AudioSaveFragmentBinding
import java.io.File

/** Shows the audio file just saved (argument "path") and shares it again on request. */
class AudioSaveFrag : AudioSaveFragmentBase<AudioSaveFragmentBinding, AudioSaveVM, MainActivityVM>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = getViewModel()
        // A missing path argument becomes an empty string, and the file name shown is then empty
        // too.
        vm.path = requireArguments().getString("path").orEmpty()
        binding.tvFileName.text = File(vm.path).name
        binding.btnShare.setOnClickListener { vm.share(requireContext()) }
    }
}
