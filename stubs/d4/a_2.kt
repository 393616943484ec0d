// Stand-in for the Firebase.analytics accessor: logs events through the Firebase Analytics stand-in.
package d4

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class a_2(private val analytics: FirebaseAnalytics) {
    fun a(params: Bundle?, name: String) {
        analytics.logEvent(name, params)
    }

    companion object {
        @JvmStatic
        fun a(): a_2 = a_2(Firebase.analytics)
    }
}
