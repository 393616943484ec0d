package app.mediaList

import android.view.View
import androidx.fragment.app.FragmentManager
import app.audio.AudioConstants
import app.dispatch.DispatchLambda
import app.mywork.MyWorkClickHandler
import app.share.ShareUtils
import base.ListPopup
import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFrag
import dev.keego.voice.changer.model.MediaContentDTO

/**
 * One row of a media row's more-options menu. It closes the menu, then acts on the file for the
 * My Work screen the menu was opened on. kind: 0 set as ringtone; 1 and 5 delete; 2 and 6 rename;
 * 3 and 7 share; 4 and 8 change its effect (the change-voice or change-video screen).
 */
class MenuAction(val popup: ListPopup, val content: MediaContentDTO, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        popup.dismiss()
        val fragment = FragmentManager.findFragment<MyWorkFrag>(popup.anchor)
        when (kind) {
            0 -> MyWorkClickHandler(fragment, 7).invoke(content)
            1, 5 -> MyWorkClickHandler(fragment, 9).invoke(content)
            2, 6 -> MyWorkClickHandler(fragment, 6).invoke(content)
            3, 7 -> ShareUtils.share(fragment.requireContext(), content.path)
            else -> {
                fragment.mainActivityVM.repository.currentMediaContent.value = content
                AudioConstants.prepare(content.path)
                AudioConstants.duration = content.duration
                DispatchLambda(5, content.type, fragment.requireActivity() as MainActivity).invoke()
            }
        }
    }
}
