package dev.keego.voice.changer.activitity.mainactivity.fragment.drawer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.drawer.MenuClickListener
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import prefs.ActionLambda

/**
 * The drawer menu. Rows 0 to 4 are premium, how to use, language, rate us and settings; the last
 * row runs the menu action, which closes the drawer. Two more rows open the celebrity and
 * text-to-audio screens.
 */
class DrawerFragment : Fragment(R.layout.fragment_drawer) {
    val menuAction: Any = ActionLambda(this, 6)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = intArrayOf(R.id.menu_premium, R.id.menu_how_to_use, R.id.menu_language, R.id.menu_rate, R.id.menu_setting, R.id.menu_close)
        rows.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener(MenuClickListener(this, index)) }
        // The celebrity and text-to-audio screens open from their own rows, through the main screen's nav controller.
        mapOf(R.id.menu_celebrity to R.id.celebrityFrag, R.id.menu_text_to_audio to R.id.textToAudioFrag).forEach { (row, screen) ->
            view.findViewById<View>(row).setOnClickListener { (requireActivity() as MainActivity).run { closeDrawer(); navController().navigate(screen) } }
        }
    }
}
