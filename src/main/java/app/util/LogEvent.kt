package app.util

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs an analytics event that has no parameters.
 */
fun FirebaseAnalytics.logEvent(name: String) = logEvent(name, null)
