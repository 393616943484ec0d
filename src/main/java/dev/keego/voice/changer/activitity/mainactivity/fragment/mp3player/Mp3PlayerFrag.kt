/*
 * Takes Mp3PlayerVM from the fragment's own store and MainActivityVM from the activity's store. On
 * view creation it copies the file handed over from My Work into currentItem, but only when none
 * is set. Play toggles playback, and both the back icon and system back run ActionLambda kind 8.
 * Three collectors in the view lifecycle scope pass the current item, the position and the playing
 * flag to PlayerStateCollector kinds 0, 1 and 2.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.player.ActivityViewModelFactory
import app.player.BaseViewBindingFragment
import app.player.DefaultCreationExtras
import app.player.FragmentViewModelFactory
import app.player.PlayerStateCollector
import databinding.FragmentMp3PlayerBinding
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import prefs.ActionLambda

/**
 * Plays the audio file chosen on My Work: title, duration, play/pause, the slider and position
 * label, and the spinning disc while playing. Back goes through an interstitial.
 */
class Mp3PlayerFrag : BaseViewBindingFragment<FragmentMp3PlayerBinding, Mp3PlayerVM, MainActivityVM>() {
    /**
     * The owner is this fragment, so the player view model lives as long as the fragment and not
     * just its view.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazyOf(this)
    private val viewModelLazy = ViewModelLazy(
        Mp3PlayerVM::class,
        { owner.value.viewModelStore },
        FragmentViewModelFactory(this, owner),
        DefaultCreationExtras(owner),
    )
    val mainActivityVM: MainActivityVM by ViewModelLazy(
        MainActivityVM::class,
        { requireActivity().viewModelStore },
        ActivityViewModelFactory(this),
        { requireActivity().defaultViewModelCreationExtras },
    )

    /**
     * The base class reads its view model through this override.
     */
    override fun getViewModel(): Mp3PlayerVM = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        mainActivityVM.transMyWorkToMp3Player.currentMediaContent?.let {
            // Set only when empty, so a recreated view keeps the file already loaded rather than
            // the handover's.
            if (viewModel.currentItem.value == null) viewModel.currentItem.value = it
        }
        binding.btnPlay.setOnClickListener { viewModel.togglePlayback() }
        binding.ivBack.setOnClickListener { ActionLambda(this, 8).invoke() }
        // Tied to viewLifecycleOwner, so the callback is removed with the view; while the view
        // exists, it always takes the back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ActionLambda(this@Mp3PlayerFrag, 8).invoke()
            }
        })
        val scope = viewLifecycleOwner.lifecycleScope
        // filterNotNull skips the initial null, so kind 0 only ever receives a real file. Each
        // StateFlow hands its current value to a new collector, and all three collectors stop when
        // the view is destroyed.
        scope.launch { viewModel.currentItem.filterNotNull().collect(PlayerStateCollector(this@Mp3PlayerFrag, 0)) }
        scope.launch { viewModel.position.collect(PlayerStateCollector(this@Mp3PlayerFrag, 1)) }
        scope.launch { viewModel.playing.collect(PlayerStateCollector(this@Mp3PlayerFrag, 2)) }
    }
}
