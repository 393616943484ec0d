package dev.keego.voice.changer.activitity.mainactivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.component.GeneratedComponentManager
import app.update2.InAppUpdateLoadingDialog
import app.viewmodel.FilteringViewModelFactory
import callbacks.UpdateResultCallback
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.haki.in_app_update.SuccessUpdateActivity
import graph.ActivityComponentImpl
import graph.SingletonComponentImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import prefs.AppPrefs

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
        lifecycleScope.launch { checkUpdate() }
    }

    /** Asks the update library for a newer version; if there is one, records it and shows the update prompt. */
    private suspend fun checkUpdate() {
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()
        if (suspendCoroutineUninterceptedOrReturn<Any?> { SuccessUpdateActivity.resumeUpdate(null, versionCode, it) } != true) return
        val version = SuccessUpdateActivity.getAvailableVersion()
        AppPrefs.lastShowUpdate = System.currentTimeMillis()
        AppPrefs.versionCurrent = version
        InAppUpdateLoadingDialog(SuccessUpdateActivity.getAvailableFeature(), version, this, UpdateResultCallback(this)).show()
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
