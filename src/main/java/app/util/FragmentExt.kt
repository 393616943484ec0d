package app.util

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

/**
 * Navigates by a destination or action id. An id the current destination does not know (as after
 * a double tap) is logged and ignored.
 */
fun Fragment.navigate(@IdRes id: Int) {
    try {
        NavHostFragment.findNavController(this).navigate(id)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}

fun Fragment.navigateUp() {
    NavHostFragment.findNavController(this).navigateUp()
}

fun DialogFragment.showSafe(manager: FragmentManager, tag: String) {
    DialogUtils.showAllowingStateLoss(this, manager, tag)
}
