package app.mywork

import android.widget.Toast
import app.collect.AppContextProvider
import callback.ErrorCallback
import com.keego.voicechanger.voiceeffects.soundeffects.R

/**
 * What the My Work dialogs do when an action does not go through: each tells the user with a
 * short toast.
 */
object MyWorkCallbacks {
    val infoCallback: ErrorCallback = toast(R.string.f2_delete_failed)
    val renameCallback: ErrorCallback = toast(R.string.f2_rename_failed)
    val permissionCallback: ErrorCallback = toast(R.string.f2_write_settings_needed)
    val deleteCallback: ErrorCallback = toast(R.string.f2_delete_failed)

    private fun toast(message: Int) = object : ErrorCallback {
        override fun invoke() {
            val context = AppContextProvider.getContext()
            AppContextProvider.showToast(Toast.LENGTH_SHORT, context.getString(message))
        }
    }
}
