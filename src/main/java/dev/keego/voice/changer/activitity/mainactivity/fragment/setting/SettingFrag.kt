/*
 * Wires the settings view by finding views by id in onViewCreated: back pops the navigation stack,
 * and the language row navigates to the language destination.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.navigate
import app.util.navigateUp
import com.keego.voicechanger.voiceeffects.soundeffects.R

/**
 * Settings: the language row opens the language screen; the app's version is shown.
 */
class SettingFrag : Fragment(R.layout.fragment_setting) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.iv_back).setOnClickListener { navigateUp() }
        view.findViewById<View>(R.id.setting_language).setOnClickListener { navigate(R.id.languageFrag) }
        val context = view.context
        // A null versionName from the package manager is formatted as an empty string.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        view.findViewById<TextView>(R.id.tv_version).text = getString(R.string.setting_version, version ?: "")
    }
}
