/*
 * Exposes the generated binding's inflate function as a value taking an inflater, an optional
 * parent and an attach flag.
 */
package ui.mp4player

import android.view.LayoutInflater
import android.view.ViewGroup
import dev.keego.voice.changer.databinding.FragmentMp4PlayerBinding

object Mp4PlayerInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMp4PlayerBinding =
        FragmentMp4PlayerBinding::inflate
}
