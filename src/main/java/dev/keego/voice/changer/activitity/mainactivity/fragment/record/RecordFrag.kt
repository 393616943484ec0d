/*
 * Wires the record screen's view. Back navigates up, the video and audio labels pass clicks to
 * RecordVM, and elapsed goes to StateCollector kind 3 while the view exists. RecordVM takes
 * constructor arguments, so the fragment supplies a factory from ViewModelFactories that wraps the
 * default one.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.collect.StateCollector
import app.component.GeneratedComponentManager
import app.databinding.RecordBinding
import app.util.navigateUp
import app.viewmodel.ViewModelFactories
import base.BaseVoiceFragment
import components.FragmentComponentHolder
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import kotlinx.coroutines.launch

/**
 * The record screen: the camera part above, and the video and audio buttons, whose labels show
 * the running recording's time.
 */
class RecordFrag : BaseVoiceFragment<RecordBinding, RecordVM, MainActivityVM>(), GeneratedComponentManager {
    /**
     * Built on the first request for the component, not at construction.
     */
    private val componentManager by lazy { FragmentComponentHolder(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Recomputed on every read; it wraps the default factory rather than replacing it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { navigateUp() }
        binding.buttons.videoLabel.setOnClickListener { viewModel().onVideoClick() }
        binding.buttons.audioLabel.setOnClickListener { viewModel().onAudioClick() }
        // The collector receives -1 while idle and the elapsed milliseconds during a recording.
        viewLifecycleOwner.lifecycleScope.launch { viewModel().elapsed.collect(StateCollector(this@RecordFrag, 3)) }
    }
}
