/*
 * Turns one callback slot of the My Work screen into a concrete action, chosen by the integer kind
 * fixed at construction. invoke casts its untyped argument according to kind and hands it to one
 * of four groups: load results that navigate, media items that open a player or a dialog,
 * completion events that reload the list, and view clicks that change the filter or selection mode
 * or leave the screen. Every action works on the given MyWorkFrag's view model, binding and shared
 * main activity view model, and requireActivity and viewLifecycleOwner need that fragment attached
 * with a live view.
 */
package app.mywork

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import app.ads.LoadResult
import app.collect.AppContextProvider
import app.dialogs.DeleteMediaDialog
import app.dialogs.MediaOptionsDialog
import app.dialogs.SetRingtoneDialog
import app.dialogs.WriteSettingsDialog
import model.MediaItem
import app.files.FileActions
import app.media.MediaType
import app.tracking.AppTracker
import app.util.logEvent
import app.util.navigate
import app.util.navigateUp
import app.util.show
import app.util.showSafe

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.keego.voicechanger.voiceeffects.soundeffects.R

import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFrag
import dev.keego.voice.changer.model.MediaContentDTO
import dev.keego.voice.changer.model.toEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyWorkClickHandler(val fragment: MyWorkFrag, val kind: Int) : ((Any?) -> Unit) {

    /**
     * The argument must match the type expected for kind, or the as cast throws
     * ClassCastException; for example kind 4 expects the new name as a String and kind 8 a
     * MediaItem. Kinds outside the listed sets are treated as view clicks.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2, 15, 17 -> onSelectionEvent(p1 as LoadResult)
            3, 5, 6, 7, 9 -> onMediaItemClick(p1 as MediaContentDTO)
            4 -> onRenameCompleted(p1 as String)
            8, 14 -> onDeleteCompleted(p1 as MediaItem)
            10, 11, 12, 13, 16 -> onClick(p1 as View)
            else -> onClick(p1 as View)
        }
    }

    private fun onRenameCompleted(newName: String) {
        fragment.viewModel.refresh()
    }

    /**
     * The LoadResult itself is never read; only kind picks the destination, and kinds 0 and 17
     * reach the else branch and pop back.
     */
    fun onSelectionEvent(event: LoadResult) {
        when (kind) {
            1 -> fragment.navigate(R.id.action_myWorkFrag_to_mp3PlayerFrag)
            2 -> fragment.navigate(R.id.action_myWorkFrag_to_mp4PlayerFrag)
            15 -> fragment.navigate(R.id.action_myWorkFrag_to_recordFrag)
            else -> fragment.navigateUp()
        }
    }

    fun onMediaItemClick(contentDTO: MediaContentDTO) {
        when (kind) {
            3 -> {
                // Any type other than AUDIO takes the video branch. The player gets a playlist
                // holding only items of the same type plus the tapped item, written to the shared
                // main activity view model before navigating so the player screen can read them.
                if (contentDTO.type == MediaType.AUDIO) {
                    fragment.mainActivityVM.transMyWorkToMp3Player.let {
                        it.mediaContents = fragment.items.filter {
                            it.type == MediaType.AUDIO
                        }.map { it.toEntity() }
                        it.currentMediaContent = contentDTO.toEntity()
                    }
                    // Navigation runs from the callback passed to the interstitial show call, so
                    // the screen changes after the ad step rather than at once.
                    AppTracker.placement("scListFile_Item_CLICK", true).tracking().interstitial()
                        .show(fragment.requireActivity()) {
                            fragment.navigate(R.id.action_myWorkFrag_to_mp3PlayerFrag)
                        }
                } else {
                    fragment.mainActivityVM.transMyWorkToMp4Player.let {
                        it.mediaContents = fragment.items.filter {
                            it.type == MediaType.VIDEO
                        }.map { it.toEntity() }
                        it.currentMediaContent = contentDTO.toEntity()
                    }
                    AppTracker.placement("scListFile_Item_CLICK", true).tracking().interstitial()
                        .show(fragment.requireActivity()) {
                            fragment.navigate(R.id.action_myWorkFrag_to_mp4PlayerFrag)
                        }
                }

            }

            5 -> {
                // The second argument reloads the list whenever the dialog invokes it.
                val dialog = MediaOptionsDialog(contentDTO.toEntity(), {
                    fragment.viewModel.refresh()
                }, MyWorkCallbacks.infoCallback)
                dialog.showSafe(fragment.childFragmentManager, "javaClass")
            }

            6 -> {
                // The path reaches renameCurrentFile only through setCurrentPath, so this call
                // must come first.
                FileActions.setCurrentPath(contentDTO.path)
                FileActions.renameCurrentFile(
                    contentDTO.type,
                    fragment.fileRenamer,
                    fragment.viewLifecycleOwner.lifecycleScope,
                    fragment.activity as MainActivity,
                    fragment.childFragmentManager,
                    MyWorkCallbacks.renameCallback,
                )
            }

            7 -> {
                // Setting a ringtone needs the write-settings permission; without it the
                // permission dialog is shown instead and no ringtone dialog opens.
                if (Settings.System.canWrite(AppContextProvider.getContext())) {
                    val dialog = SetRingtoneDialog(contentDTO.toEntity())
                    dialog.showSafe(fragment.childFragmentManager, "javaClass")
                } else {
                    val dialog = WriteSettingsDialog(MyWorkFragAction(fragment, 1), MyWorkCallbacks.permissionCallback)
                    dialog.showSafe(fragment.childFragmentManager, "javaClass")
                }
            }

            else -> {
                // Reached by kind 9 and any other kind not matched above; offers to delete the
                // single tapped item and reloads the list through the second lambda.
                val dialog = DeleteMediaDialog(MyWorkCallbacks.deleteCallback, {
                    fragment.viewModel.refresh()
                }, listOf(contentDTO.toEntity()))

                dialog.showSafe(fragment.childFragmentManager, "javaClass")
            }
        }
    }

    fun onClick(it: View) {
        when (kind) {
            10 -> {
                // Kinds 10, 11 and 12 differ only in the filter label sent and the MyWorkFilter
                // value set.
                val bundle = Bundle()
                bundle.putString("filter", "All")
                Firebase.analytics.logEvent("scMyWork_Tab_Filter", bundle)
                // The tracker call runs on an IO coroutine in a new scope, so it does not block
                // the click and is not cancelled with the fragment.
                CoroutineScope(Dispatchers.IO).launch {
                    AppTracker.track("scMyWork_Tab_Filter", null)
                }
                fragment.viewModel.filterType.value = MyWorkFilter.All
            }

            11 -> {
                val bundle = Bundle()
                bundle.putString("filter", "Record")
                Firebase.analytics.logEvent("scMyWork_Tab_Filter", bundle)
                CoroutineScope(Dispatchers.IO).launch {
                    AppTracker.track("scMyWork_Tab_Filter", null)
                }
                fragment.viewModel.filterType.value = MyWorkFilter.Record
            }

            12 -> {
                val bundle = Bundle()
                bundle.putString("filter", "Effect")
                Firebase.analytics.logEvent("scMyWork_Tab_Filter", bundle)
                CoroutineScope(Dispatchers.IO).launch {
                    AppTracker.track("scMyWork_Tab_Filter", null)
                }
                fragment.viewModel.filterType.value = MyWorkFilter.ChangeEffect
            }

            13 -> {
                // Flips selection mode from its current state; the event name and panel visibility
                // below follow the state read after this write.
                fragment.viewModel.selectionMode.value = !fragment.viewModel.selectionModeState.value
                if (fragment.viewModel.selectionModeState.value) {
                    Firebase.analytics.logEvent("scMyWork_CLICK_Select")
                    CoroutineScope(Dispatchers.IO).launch {
                        AppTracker.track("scMyWork_CLICK_Select", null)
                    }
                } else {
                    Firebase.analytics.logEvent("scMyWork_CLICK_Select_Close")
                    CoroutineScope(Dispatchers.IO).launch {
                        AppTracker.track("scMyWork_CLICK_Select_Close", null)
                    }
                }
                // The transition must start before llFunc changes visibility so that showing or
                // hiding the panel is animated.
                TransitionManager.beginDelayedTransition(
                    fragment.binding.root as ViewGroup,
                    AutoTransition()
                )
                fragment.binding.llFunc.isVisible = fragment.viewModel.selectionModeState.value
            }

            // The recording screen opens only from the interstitial callback.
            16 -> AppTracker.placement("scListFile_AddRecord_CLICK", true).tracking().interstitial()
                .show(fragment.requireActivity()) {
                    fragment.navigate(R.id.action_myWorkFrag_to_recordFrag)
                }

            else -> {
                // Back first leaves selection mode and hides the action panel; only when selection
                // mode is already off does it leave the screen, after the interstitial step.
                if (fragment.viewModel.selectionModeState.value) {
                    Firebase.analytics.logEvent("scMyWork_BACK_Search")
                    CoroutineScope(Dispatchers.IO).launch {
                        AppTracker.track("scMyWork_BACK_Search", null)
                    }
                    fragment.viewModel.selectionMode.value = false
                    TransitionManager.beginDelayedTransition(
                        fragment.binding.root as ViewGroup,
                        AutoTransition()
                    )
                    fragment.binding.llFunc.isVisible = false
                } else {
                    AppTracker.placement("scListFile_Back_CLICK", true).tracking().interstitial()
                        .show(fragment.requireActivity()) {
                            fragment.navigateUp()
                        }
                }
            }
        }
    }

    /**
     * The deleted item is not inspected; the whole list is reloaded.
     */
    private fun onDeleteCompleted(it: MediaItem) {
        fragment.viewModel.refresh()
    }

}
