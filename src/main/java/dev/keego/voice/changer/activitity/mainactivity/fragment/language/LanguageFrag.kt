/*
 * Fills the language list with one inflated TextView row per language from the activity-scoped
 * MainActivityVM's language repository. A row is bold when its language code equals the current
 * language's code. A click stores the language, starts a logging coroutine and runs ActionLambda
 * kind 7. The back icon runs the same action. Because the view model belongs to the activity, the
 * stored choice is shared with every screen that uses it.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.language

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.fragments.ActivityExtrasProvider
import app.fragments.ActivityFactoryProvider
import app.fragments.ViewModelStoreSupplier
import app.results.LogLanguageEvent
import com.keego.voicechanger.voiceeffects.soundeffects.R
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.ActionLambda

/**
 * Lists the languages; the chosen one is marked. Picking one makes it the current language, logs
 * it, and goes back behind the back interstitial, as the back button does.
 */
class LanguageFrag : Fragment(R.layout.fragment_language) {
    /**
     * Keyed to the activity's view model store, so this yields the same MainActivityVM as the
     * activity's other fragments. It is created on the first read of value, which needs the
     * fragment attached.
     */
    val mainActivityVM = ViewModelLazy(
        MainActivityVM::class,
        ViewModelStoreSupplier(lazy<ViewModelStoreOwner> { requireActivity() }, 0),
        ActivityFactoryProvider(this),
        ActivityExtrasProvider(this, 0),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val repository = mainActivityVM.value.languageRepository
        val list = view.findViewById<LinearLayout>(R.id.language_list)
        val inflater = LayoutInflater.from(view.context)
        for (language in repository.languages) {
            // The row is not attached here; it is set up first and added to the list at the end of
            // the loop.
            val row = inflater.inflate(R.layout.item_language, list, false) as TextView
            row.text = language.name
            // Compared by code, not by object identity, so any language with the current code is
            // marked.
            if (language.code == repository.currentLanguage.value.code) row.setTypeface(row.typeface, Typeface.BOLD)
            row.setOnClickListener {
                repository.currentLanguage.value = language
                @Suppress("UNCHECKED_CAST")
                CoroutineScope(Dispatchers.IO).launch(
                    block = LogLanguageEvent("scLanguage_CLICK_Item", null, null, language)
                        as suspend CoroutineScope.() -> Unit
                )
                // The language is stored first, so it is already current when this action runs.
                ActionLambda(this, 7).invoke()
            }
            list.addView(row)
        }
        view.findViewById<View>(R.id.iv_back).setOnClickListener { ActionLambda(this, 7).invoke() }
    }
}
