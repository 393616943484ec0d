package dev.keego.voice.changer.activitity.mainactivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.component.GeneratedComponentManager
import app.viewmodel.FilteringViewModelFactory
import com.keego.voicechanger.voiceeffects.soundeffects.R
import graph.ActivityComponentImpl
import graph.SingletonComponentImpl

/**
 * The launcher: the screens of the navigation graph, and the drawer menu at the start edge. It
 * holds the activity component its screens' components and view models come from.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager {
    private val component by lazy { ActivityComponentImpl(SingletonComponentImpl.get(this)) }
    private lateinit var drawerLayout: DrawerLayout

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        val navController = navController()
        // The drawer is outside the nav host, so its menu finds the controller on the root.
        Navigation.setViewNavController(drawerLayout, navController)
        navController.addOnDestinationChangedListener { _, _, _ -> closeDrawer() }
    }

    fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val parts = component.factoryComponents
            return FilteringViewModelFactory(parts.viewModelClassNames, super.defaultViewModelProviderFactory, parts.viewModelDelegate)
        }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }
}
