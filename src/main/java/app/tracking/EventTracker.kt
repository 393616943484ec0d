package app.tracking

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs an analytics event without parameters; without a context nothing is logged.
 */
object EventTracker {
    fun logEvent(context: Context?, name: String) {
        FirebaseAnalytics.getInstance(context ?: return).logEvent(name, null)
    }
}
