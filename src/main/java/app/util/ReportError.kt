package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows the error to the developer as a toast of the given length (Toast.LENGTH_SHORT or
 * LENGTH_LONG), on the main thread; without a context it does nothing.
 */
fun reportError(error: Throwable, context: Context?, duration: Int) {
    if (context == null) return
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, error.toString(), duration).show()
    }
}
