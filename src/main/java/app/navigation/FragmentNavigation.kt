package app.navigation

import dev.keego.voice.changer.activitity.mainactivity.MainActivity
import dev.keego.voice.changer.activitity.mainactivity.fragment.drawer.DrawerFragment

object FragmentNavigation {
    @JvmStatic
    fun closeDrawer(fragment: DrawerFragment) {
        (fragment.activity as? MainActivity)?.closeDrawer()
    }
}
