/*
 * Logs which kind of media item the user selected in the My Work list, to Firebase Analytics and,
 * on an IO coroutine, to AppTracker. Kind 0 sends the audio event and every other kind the video
 * event; the selected item itself is never read.
 */
package app.mywork

import app.tracking.AppTracker
import app.util.logEvent

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dev.keego.voice.changer.model.MediaContentDTO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyWorkSelectHandler(val kind: Int) : Function1<MediaContentDTO, Unit>, callbacks.ItemSelectListener {
    override fun invoke(p1: MediaContentDTO) {
        when (kind) {
            0 -> onItemSelected(p1)
            else -> onItemSelected(p1)
        }
    }

    fun onItemSelected(it: MediaContentDTO) {
        when (kind) {
            0 -> {
                Firebase.analytics.logEvent("scMyWork_CLICK_Select_ItemAudio")
                CoroutineScope(Dispatchers.IO).launch {
                    AppTracker.track("scMyWork_CLICK_Select_ItemAudio", null)
                }
            }

            else -> {
                Firebase.analytics.logEvent("scMyWork_CLICK_Select_ItemVideo")
                CoroutineScope(Dispatchers.IO).launch {
                    AppTracker.track("scMyWork_CLICK_Select_ItemVideo", null)
                }
            }
        }
    }

    /**
     * Shared ready-made instances, one per event, so callers need not build new handlers.
     */
    companion object {
        @JvmField
        val audioSelected = MyWorkSelectHandler(0)

        @JvmField
        val videoSelected = MyWorkSelectHandler(1)
    }


}
