package dev.keego.voice.changer.activitity.mainactivity.fragment.changevoice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.AudioConstants
import app.dispatch.DispatchLambda
import app.effects.CategoryAdapter
import app.voicesettings.ApplyAmbientAction
import app.voicesettings.startProcessCoroutine
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import dev.keego.voice.changer.model.QualityEnum
import ea.ChangeVoiceFragmentBinding
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import v8.HiltInjectedFragment
import v8.VolumeIconUpdater
import v9.ExportQualityFragment

/**
 * The change-voice screen of an audio file (and, as changeVideoFrag, of a video): voice effects,
 * ambient sounds and their sliders; the volume icon mutes the ambient sound; Save processes the
 * prepared file and opens its save screen (a video asks for the export quality first).
 */
class ChangeVoiceFrag : HiltInjectedFragment<ChangeVoiceFragmentBinding, ChangeVoiceVM, MainActivityVM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = getViewModel()
        val categories = CategoryAdapter(this, vm.voiceSettings)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = categories
        categories.submitItems(listOf(R.string.category_voices, R.string.category_ambient))
        binding.volumeIcon.setOnClickListener { vm.muted.value = !vm.muted.value }
        vm.muted.onEach(VolumeIconUpdater(this, null) as suspend (Boolean) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
        childFragmentManager.setFragmentResultListener(ExportQualityFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            save(if (result.getString(ExportQualityFragment.QUALITY) == QualityEnum.COMPRESSED.name) 0 else 1)
        }
        binding.btnSave.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.changeVideoFrag) {
                ExportQualityFragment().show(childFragmentManager, ExportQualityFragment::class.java.name)
            } else {
                save(2)
            }
        }
    }

    /** Mode 0 and 1 save a video (compressed, high quality), 2 an audio file. */
    private fun save(mode: Int) {
        val vm = getViewModel()
        val settings = vm.voiceSettings
        val context = requireContext()
        val input = AudioConstants.path
        val output = File(context.getExternalFilesDir(null) ?: context.filesDir, "voice_changer_${System.currentTimeMillis()}_${File(input).name}").path
        val duration = AudioConstants.duration.toInt()
        val volume = if (vm.muted.value) 0f else 1f
        // The ambient sound ships in assets: the engine reads it from a copy in the cache folder.
        val ambient = settings.repository.getActiveAmbientPath().takeIf { it.isNotEmpty() }?.let { path ->
            File(context.cacheDir, path).apply { parentFile?.mkdirs(); writeBytes(context.assets.open(path).use { it.readBytes() }) }.path
        }.orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            settings.startProcessCoroutine(mode, input, output, ambient, volume, 0, duration, duration).first()
            DispatchLambda(2, output, ApplyAmbientAction(context, output, settings, mode)).invoke()
            val args = Bundle().apply { putString("path", output) }
            findNavController().navigate(if (mode == 2) R.id.audioSaveFrag else R.id.videoSaveFrag, args)
        }
    }
}
