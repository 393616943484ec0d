/*
 * Handles the select-file toolbar clicks, with kind choosing the action. Kind 3 navigates up once
 * the back placement's interstitial step has run. Kind 4 turns the toolbar into a search field,
 * focuses it and sets the view model's mode to 1. Any other kind empties the search text, restores
 * the title and sets mode 0. setSearching swaps which toolbar views are shown.
 */
package p9

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.fullscreen.AdShower
import app.tracking.AppTracker
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag

/**
 * Toolbar clicks of the select-file screen. kind 3: back (behind an interstitial); kind 4: open
 * the search field; kind 5: close it again, which clears the search.
 */
class ToolbarAction(private val fragment: SelectFileFrag, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val toolbar = fragment.binding.toolbar
        val search = toolbar.findViewById<EditText>(R.id.et_search)
        when (kind) {
            // Navigation is inside the lambda given to AdShower.show, so the screen is left only
            // after the interstitial step.
            3 -> AdShower.show(
                AppTracker.placement("scSelectFile_Back_CLICK", true).tracking().interstitial(),
                fragment.requireActivity(),
            ) { NavHostFragment.findNavController(fragment).navigateUp() }
            4 -> {
                setSearching(toolbar, true)
                search.requestFocus()
                fragment.viewModel.mode.value = 1
            }
            else -> {
                // The text is emptied before mode returns to 0, so the field is empty the next
                // time search opens.
                search.setText("")
                setSearching(toolbar, false)
                fragment.viewModel.mode.value = 0
            }
        }
    }

    private fun setSearching(toolbar: View, searching: Boolean) {
        toolbar.findViewById<View>(R.id.tv_toolbar_title).visibility = if (searching) View.GONE else View.VISIBLE
        toolbar.findViewById<View>(R.id.et_search).visibility = if (searching) View.VISIBLE else View.GONE
        toolbar.findViewById<View>(R.id.iv_clear).visibility = if (searching) View.VISIBLE else View.GONE
        toolbar.findViewById<View>(R.id.iv_seach).apply {
            visibility = if (searching) View.GONE else View.VISIBLE
            isEnabled = !searching
        }
    }
}
