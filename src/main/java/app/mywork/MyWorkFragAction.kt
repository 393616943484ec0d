package app.mywork

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFrag

/**
 * Action of the write-settings dialog (kind 1): opens the system page where the user lets this
 * app change system settings, which setting a ringtone needs.
 */
class MyWorkFragAction(val fragment: MyWorkFrag, val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
        fragment.startActivity(intent)
    }
}
