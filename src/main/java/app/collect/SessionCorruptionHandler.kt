package app.collect

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils

/**
 * On API 33+ the process name comes from Process; on API 28+ it comes from Application with a
 * ProcessUtils fallback; below that only ProcessUtils is used. It falls back to an empty string on
 * API 32 and lower.
 */
object SessionCorruptionHandler {

    /**
     * Handles a DataStore CorruptionException by logging a warning and returning an empty
     * Preferences object so the process can continue with fresh session state.
     */
    val handler: (CorruptionException) -> Preferences = { ex ->
        val process = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The name only labels the warning, and any corruption still yields empty
                // Preferences.
                Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
            } else {
                ProcessUtils.getMyProcessName() ?: ""
            }
        }
        Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in $process.", ex)
        emptyPreferences()
    }
}
