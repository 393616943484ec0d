/*
 * Builds the select-file screen from two view models. SelectFileVM lives in the store of the owner
 * that ActivityStoreSupplier kind 1 yields. MainActivityVM is looked up through
 * ActivityStoreSupplier kind 0 and the hosting activity's creation extras. onViewCreated attaches
 * a SealAdapter and starts three collector jobs in the view's lifecycle scope. A row tap flows
 * from the adapter into open, which writes the repository and AudioConstants before handing the
 * next screen to the ad, so that screen finds the chosen file already set.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.AudioConstants
import app.databinding.SelectFileBinding
import app.fullscreen.AdShower
import app.media.MediaType
import app.tracking.AppTracker
import app.ui.SelectFileVM
import base.BaseVoiceFragment
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.adapter.SealAdapter
import dev.keego.voice.changer.model.MediaContentDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.MediaItem
import p9.ActivityStoreSupplier
import p9.ActivityViewModelFactorySupplier
import p9.CollectFilesJob
import p9.CollectFilterJob
import p9.CollectSelectionJob
import p9.NavigateToChangeVideo
import p9.NavigateToChangeVoice
import p9.ViewModelCreationExtrasSupplier

/**
 * Lists the device's audio and video files, filtered by the search text; a tapped file becomes
 * the current media content and the file of AudioConstants, and opens the change-voice (audio) or
 * change-video (video) screen after an interstitial.
 */
class SelectFileFrag : BaseVoiceFragment<SelectFileBinding, SelectFileVM, MainActivityVM>() {
    /**
     * Lazy, so the store owner is looked up only when the view model is first needed; the same
     * owner then serves the store, the factory and the creation extras.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy { ActivityStoreSupplier(this, 1).invoke() as ViewModelStoreOwner }
    /**
     * Store, factory and creation extras all come from one owner, so SelectFileVM is created in
     * and kept by that owner's store.
     */
    private val viewModelLazy = ViewModelLazy(
        SelectFileVM::class,
        { owner.value.viewModelStore },
        { (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
        ViewModelCreationExtrasSupplier(owner),
    )
    /**
     * requireActivity throws if the fragment is not attached when this view model is first read.
     */
    val mainActivityVM: MainActivityVM by ViewModelLazy(
        MainActivityVM::class,
        { ActivityStoreSupplier(this, 0).invoke() as ViewModelStore },
        ActivityViewModelFactorySupplier(this),
        { requireActivity().defaultViewModelCreationExtras },
    )

    /** The toolbar mode: 0 plain, 1 searching. */
    val selection: Lazy<Flow<Int>> = lazy { viewModel.mode }

    /**
     * The first read creates the view model; later reads return the instance the store keeps.
     */
    override fun getViewModel(): SelectFileVM = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each row tap reaches open with the tapped MediaItem.
        binding.recyclerView.adapter = SealAdapter { open(it) }
        // The three collectors run in the view's lifecycle scope, so they are cancelled with the
        // view rather than outliving it.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { CollectFilesJob(this@SelectFileFrag).run() }
        scope.launch { CollectFilterJob(this@SelectFileFrag).run() }
        scope.launch { CollectSelectionJob(this@SelectFileFrag).run() }
    }

    private fun open(item: MediaItem) {
        // A null item name becomes an empty string, because the DTO's name is non-null.
        mainActivityVM.repository.currentMediaContent.value =
            MediaContentDTO(item.id, item.name ?: "", item.path, item.type, item.duration, item.size, item.dateModified)
        // Both AudioConstants steps run before the ad, so whichever screen follows already sees
        // the chosen path and duration.
        AudioConstants.prepare(item.path)
        AudioConstants.duration = item.duration
        // Only VIDEO items go to the change-video screen; every other type goes to change-voice.
        val next = if (item.type == MediaType.VIDEO) NavigateToChangeVideo(this) else NavigateToChangeVoice(this)
        // The navigation is handed to AdShower rather than run here, and the placement is tracked
        // under the select-file item click name.
        AdShower.show(
            AppTracker.placement("scSelectFile_Item_CLICK", true).tracking().interstitial(),
            requireActivity(),
            next,
        )
    }
}
