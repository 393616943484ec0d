package permission

import android.content.Context
import app.dispatch.DispatchLambda

object PermissionHelper {
    /** Opens this app's page in the system settings, where a denied permission can be granted. */
    fun openAppSettings(context: Context) {
        DispatchLambda(4, this, context).invoke()
    }
}
