package dev.keego.voice.changer.activitity.mainactivity.fragment.mywork

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.DeleteMediaDialog
import app.fragments.ActivityExtrasProvider
import app.fragments.ActivityFactoryProvider
import app.media.MediaType
import app.mediaList.PagedMediaAdapter
import app.mywork.MyWorkCallbacks
import app.mywork.MyWorkClickHandler
import app.util.navigate
import app.util.showSafe
import base.BaseVoiceFragment
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import dev.keego.voice.changer.databinding.FragmentMyWorkBinding
import dev.keego.voice.changer.model.MediaContentDTO
import dev.keego.voice.changer.model.toEntity
import kotlinx.coroutines.launch
import mywork.AdsCallback
import selection.SelectionState
import ui.InputHandler

/**
 * The saved files: an audio section and a video section (each with an ad row), tabs All / Record
 * / Effect, selection mode with a delete bar, and each row's menu. Clicks go to
 * MyWorkClickHandler with the kind of the control. As the first screen it also opens the
 * select-file screen (nothing else in the app leads there).
 */
class MyWorkFrag : BaseVoiceFragment<FragmentMyWorkBinding, MyWorkVM, MainActivityVM>() {
    val mainActivityVM: MainActivityVM by ViewModelLazy(
        MainActivityVM::class,
        { requireActivity().viewModelStore },
        ActivityFactoryProvider(this),
        ActivityExtrasProvider(this, 0),
    )

    /** The files the current tab shows. */
    val items: List<MediaContentDTO> get() = viewModel.items.value

    /** Takes the new name after a rename and refreshes the list. */
    val fileRenamer = InputHandler(MyWorkClickHandler(this, 4))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is made again on each return to this screen; files may have changed meanwhile.
        viewModel.refresh()
        val adapter = PagedMediaAdapter(
            viewModel.selectionMode,
            AdsCallback(requireActivity(), "scMyWork_Native_Audio"),
            AdsCallback(requireActivity(), "scMyWork_Native_Video"),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.ivBack.setOnClickListener { MyWorkClickHandler(this, 18).invoke(it) }
        binding.tvAll.setOnClickListener { MyWorkClickHandler(this, 10).invoke(it) }
        binding.tvRecord.setOnClickListener { MyWorkClickHandler(this, 11).invoke(it) }
        binding.tvEffect.setOnClickListener { MyWorkClickHandler(this, 12).invoke(it) }
        binding.ivSelect.setOnClickListener { MyWorkClickHandler(this, 13).invoke(it) }
        binding.ivAddRecord.setOnClickListener { MyWorkClickHandler(this, 16).invoke(it) }
        view.findViewById<View>(R.id.iv_select_file).setOnClickListener { navigate(R.id.action_myWorkFrag_to_selectFileFrag) }
        binding.tvDeleteSelected.setOnClickListener {
            val selected = items.filter { it.isSelected.value }
            adapter.selectedState.value = SelectionState(selected)
            if (selected.isNotEmpty()) {
                DeleteMediaDialog(MyWorkCallbacks.deleteCallback, {
                    adapter.selectedState.value = SelectionState.EMPTY
                    viewModel.refresh()
                }, selected.map { it.toEntity() }).showSafe(childFragmentManager, "javaClass")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect { files ->
                adapter.submitItems(
                    listOf(
                        MediaType.AUDIO to files.filter { it.type == MediaType.AUDIO },
                        MediaType.VIDEO to files.filter { it.type == MediaType.VIDEO },
                    )
                )
            }
        }
        // Rows read the selection mode when bound, so a change rebinds them.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectionModeState.collect {
                adapter.mediaAdapter?.notifyDataSetChanged()
                adapter.legacyAdapter?.notifyDataSetChanged()
            }
        }
    }

}
