package ext

import android.view.View

/** Runs [action] with the clicked view on each click. */
fun onClick(view: View, action: (View) -> Unit) {
    view.setOnClickListener { action(it) }
}
