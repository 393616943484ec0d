/*
 * Keeps the path the fragment sets, starting empty, so that share can hand it to
 * AudioMediaStore.shareAudio.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.audiosave

import android.content.Context
import app.media.AudioMediaStore
import base.BaseViewModel

/** The audio file just saved. */
class AudioSaveVM : BaseViewModel() {
    var path: String = ""

    fun share(context: Context) = AudioMediaStore.shareAudio(context, path)
}
