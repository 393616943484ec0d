/*
 * Inflates its binding in onCreateView and drops it in onDestroyView. Mp4PlayerVM comes from the
 * fragment's own store and MainActivityVM from the activity's store. On view creation, a file
 * handed over from My Work replaces the repository's current media content. That content is then
 * copied into mediaStateFlow, which the view model loads into its ExoPlayer, and the player's
 * video goes to the surface view. Clicks go to MediaClickHandler kinds 2 to 5, and system back
 * runs ActionLambda kind 9. Three observers in the view lifecycle scope keep the UI in step with
 * the media, volume and playback state.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import dev.keego.voice.changer.databinding.FragmentMp4PlayerBinding
import dev.keego.voice.changer.model.MediaContentDTO
import kotlinx.coroutines.launch
import prefs.ActionLambda
import ui.mp4player.ActivityViewModelFactoryProvider
import ui.mp4player.FragmentCreationExtrasProvider
import ui.mp4player.FragmentViewModelFactoryProvider
import ui.mp4player.MediaClickHandler
import ui.mp4player.Mp4PlayerInflater
import ui.mp4player.observeMediaState
import ui.mp4player.observePlaybackState
import ui.mp4player.observeVolumeState

/**
 * Plays the current video file: back (behind an interstitial), share, mute and play/pause, with
 * the title, duration, slider and position label following the player.
 */
class Mp4PlayerFrag : Fragment() {
    /**
     * The owner is this fragment, so the player and its loaded file outlive a rebuilt view.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy { this }
    private val viewModelLazy = ViewModelLazy(
        Mp4PlayerVM::class,
        { owner.value.viewModelStore },
        FragmentViewModelFactoryProvider(this, owner),
        FragmentCreationExtrasProvider(owner),
    )
    /**
     * Kept as a Lazy and read through value, so the activity view model is resolved only once a
     * view exists.
     */
    val activityViewModel: Lazy<MainActivityVM> = ViewModelLazy(
        MainActivityVM::class,
        { requireActivity().viewModelStore },
        ActivityViewModelFactoryProvider(this),
        { requireActivity().defaultViewModelCreationExtras },
    )
    /**
     * Non-null only between onCreateView and onDestroyView; the !! in onViewCreated relies on that
     * order.
     */
    var binding: FragmentMp4PlayerBinding? = null

    fun viewModel(): Mp4PlayerVM = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the fragment manager adds the returned root itself.
        val binding = Mp4PlayerInflater.INFLATER(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        val main = activityViewModel.value
        // A file opened from My Work becomes the current media content.
        main.transMyWorkToMp4Player.currentMediaContent?.let {
            // A null name becomes an empty string. This replaces the repository's content on every
            // view creation while the handover still holds a file.
            main.repository.currentMediaContent.value =
                MediaContentDTO(it.id, it.name ?: "", it.path, it.type, it.duration, it.size, it.dateModified)
        }
        val viewModel = viewModel()
        // Writing this value is what loads the file: the view model's collector sets the media
        // item and prepares the player.
        viewModel.mediaStateFlow.value = main.repository.currentMediaContent.value
        // Attached on each view creation and detached in onDestroyView, so the player never keeps
        // drawing to a destroyed surface.
        viewModel.player.setVideoSurfaceView(binding.surfaceView)

        binding.ivBack.setOnClickListener { MediaClickHandler(this, 2).invoke(it) }
        binding.ivShare.setOnClickListener { MediaClickHandler(this, 3).invoke(it) }
        binding.ivVolume.setOnClickListener { MediaClickHandler(this, 4).invoke(it) }
        binding.ivPlay.setOnClickListener { MediaClickHandler(this, 5).invoke(it) }
        // Registered on viewLifecycleOwner, so each rebuilt view adds one callback and the old one
        // goes with its view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ActionLambda(this@Mp4PlayerFrag, 9).invoke()
            }
        })

        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { observeMediaState(this@Mp4PlayerFrag) }
        scope.launch { observeVolumeState(this@Mp4PlayerFrag) }
        scope.launch { observePlaybackState(this@Mp4PlayerFrag) }
    }

    override fun onDestroyView() {
        // Runs before binding is nulled, because the surface view is only reachable through it.
        binding?.let { viewModel().player.clearVideoSurfaceView(it.surfaceView) }
        binding = null
        super.onDestroyView()
    }
}
