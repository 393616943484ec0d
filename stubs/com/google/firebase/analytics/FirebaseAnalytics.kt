// Stand-in for Firebase Analytics: keeps every logged event in memory, readable, never sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {

    /** One logged event; params is a copy taken when the event was logged. */
    class Event(val name: String, val params: Bundle?)

    private val logged = CopyOnWriteArrayList<Event>()

    /** The events logged so far, oldest first. */
    val events: List<Event> get() = logged.toList()

    fun logEvent(name: String, params: Bundle?) {
        logged.add(Event(name, params?.let { Bundle(it) }))
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
