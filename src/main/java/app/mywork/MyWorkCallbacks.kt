package app.mywork

import android.widget.Toast
import app.collect.AppContextProvider
import com.keego.voicechanger.voiceeffects.soundeffects.R

/**
 * What the My Work dialogs do when an action does not go through: each tells the user with a
 * short toast.
 */
object MyWorkCallbacks {
    val infoCallback: () -> Unit = toast(R.string.delete_failed)
    val renameCallback: () -> Unit = toast(R.string.rename_failed)
    val permissionCallback: () -> Unit = toast(R.string.write_settings_needed)
    val deleteCallback: () -> Unit = toast(R.string.delete_failed)

    private fun toast(message: Int) = object : () -> Unit {
        override fun invoke() {
            val context = AppContextProvider.getContext()
            AppContextProvider.showToast(Toast.LENGTH_SHORT, context.getString(message))
        }
    }
}
