/*
 * Bundles many unrelated zero-argument actions into one callable object, picking the action by an
 * integer kind and treating a single untyped payload as whatever that kind expects. invoke
 * dispatches on kind. Some kinds return a value built from the payload. Kinds 2–4, 6–9 and 11–16
 * hand off to perform, which runs a side effect and makes invoke return Unit. The payload is cast
 * inside each branch, so a payload of the wrong type for its kind fails with ClassCastException
 * only when invoked, not at construction.
 */
package prefs

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.datastore.core.DataStore
import app.ads.AdEvent
import app.collect.AppContextProvider
import app.coroutines.ScopeLauncher
import app.dialogs.ConfirmDialog
import app.dialogs.VoiceConfirmDialog
import app.tracking.AppTracker
import app.drawer.EventLogJob
import v9.ExportQualityFragment
import app.fullscreen.AdShower
import app.language.LanguageBackAction
import app.mediaList.PagedMediaAdapter
import app.mp3.Mp3BackAction
import app.mp4.Mp4BackAction
import app.navigation.FragmentNavigation
import app.onboarding.OnBoardingExitAction
import app.prefs.PrefsStore
import app.store.DataStoreWrapper
import kotlinx.coroutines.Dispatchers
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.DialogUtils
import app.videosave.VideoSaveBackAction
import builtins.JvmBuiltInsHolder
import classdata.ClassData
import descriptors.LazyScopeHolder
import descriptors.PackageContext
import dev.keego.voice.changer.activitity.mainactivity.fragment.drawer.DrawerFragment
import dev.keego.voice.changer.activitity.mainactivity.fragment.language.LanguageFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag
import dev.keego.voice.changer.activitity.mainactivity.fragment.videosave.VideoSaveFrag
import dev.keego.voice.changer.activitity.onboarding.OnBoardingActivity
import dev.keego.voice.changer.activitity.premium.PremiumActivity
import keys.ClassDataKey
import kotlin.jvm.internal.Lambda
import nullability.ReportedDiagnostics
import resolve.ResolverHolder
import kotlinx.coroutines.CoroutineScope
import runtime.LazyValue
import runtime.TypeMapper
import runtime.TypeParameterWrapper
import runtime.TypeProjectionImpl
import kotlinx.coroutines.flow.StateFlow
import scopes.MemberScope

/**
 * The arity 0 given to Lambda matches the no-argument function type it implements; kind and
 * payload are the only inputs to every branch.
 */
@Suppress("UNCHECKED_CAST")
internal class ActionLambda(
    private val payload: Any?,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (payload as Preferences).run {
                // Fails fast with IllegalArgumentException when no context has been set, rather
                // than returning a null store.
                val ctx = context ?: throw IllegalArgumentException(
                    "Context was not initialized. " +
                            "Call Preferences.init(context) before using it"
                )
                ctx.getSharedPreferences("jutsu_pref", Context.MODE_PRIVATE)
            }
            1 -> DataStoreWrapper(payload as DataStore<androidx.datastore.preferences.core.Preferences>)
            // These kinds produce no value of their own: perform runs the side effect, and the
            // Unit it returns becomes invoke's result.
            2, 3, 4, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16 -> perform()
            5 -> (payload as PrefsStore).run {
                val ctx = PrefsStore.context ?: throw IllegalArgumentException(
                    "Context was not initialized. " +
                            "Call Preferences.init(context) before using it"
                )
                // Uses the store's own name when set, otherwise the runtime class's simple name,
                // so subclasses without a name each get their own file.
                ctx.getSharedPreferences(name ?: javaClass.simpleName, Context.MODE_PRIVATE)
            }
            10 -> (payload as PagedMediaAdapter).adsFirst.invoke() as View

            // Kinds 17 and 18 return a fresh iterator on every call, so each invocation starts
            // again from the first element.
            17 -> (payload as Array<Any?>).iterator()
            18 -> (payload as Iterable<Any?>).iterator()
            19 -> TypeMapper.convert((payload as StateFlow<Any?>).value)
            20 -> LazyValue<Any?>(payload as LazyValue.Source<out Any?>)
            21 -> LazyValue<Any?>(payload as LazyValue.Source<out Any?>)
            22 -> LazyValue<Any?>(payload as LazyValue.Source<out Any?>)
            // Yields one projection per upper bound of the type parameter, in the order
            // upperBounds lists them.
            23 -> (payload as TypeParameterWrapper).descriptor.upperBounds.map {
                TypeProjectionImpl(
                    it,
                    null
                )
            }

            // Hash code over entries, with arrays hashed by content.
            24 -> (payload as Map<String, Any>).entries.fold(0) { hc, (key, value) ->
                val valueHash = when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }
                // Infix xor binds looser than *, so this is valueHash xor (127 * key.hashCode()).
                // Summing makes the result independent of entry order. For example, with {"a" to
                // 1}: "a".hashCode() is 97, 127 * 97 = 12319, and 1 xor 12319 = 12318, so the fold
                // returns 12318. An empty map gives 0.
                hc + (valueHash xor 127 * key.hashCode())
            }

            // Reads the ClassData stored under ClassDataKey and returns its member scope; a
            // missing or differently typed entry fails the cast.
            25 -> ((payload as PackageContext).get(ClassDataKey) as ClassData).memberScope

            26 -> (payload as JvmBuiltInsHolder).let { holder ->
                val initializer = holder.initializer
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                // The initializer runs at most once: it is cleared right after use, so a second
                // invoke on the same holder throws the AssertionError above.
                initializer().also { holder.initializer = null }
            }

            27 -> (payload as LazyScopeHolder).run {
                compute(input) as MemberScope
            }

            28 -> (payload as ResolverHolder).run {
                classResolver.resolve(classLiteralValue).resolvedValue()
            }

            else -> (payload as ReportedDiagnostics).run {
                // Builds the entries in a fixed order: the active target first, then an
                // under-migration entry only if one is configured, then one "@"-prefixed entry per
                // configuredAt pair. This branch also catches every kind above 28 and any negative
                // kind.
                buildList {
                    add(active.javaTarget)
                    configuredUnderMigration?.let { add("under-migration:${it.javaTarget}") }
                    configuredAt.forEach { (configuredAt, report) ->
                        add("@${configuredAt}:${report.javaTarget}")
                    }
                }.toTypedArray()
            }
        }
    }

    /**
     * Handles only the kinds invoke forwards here. Kind 16 and any other unlisted kind land in the
     * else branch.
     */
    fun perform() {
        when (kind) {
            2 -> (payload as View).invalidate()
            3 -> (payload as (AdEvent) -> Unit).invoke(AdEvent(null, 3))
            // A null dialog is skipped; otherwise dismissal goes through
            // DialogUtils.dismissSafely.
            4 -> (payload as Dialog?)?.let { DialogUtils.dismissSafely(it) }
            6 -> {
                // The back event is logged twice: directly to analytics and as an EventLogJob
                // launched on a new IO-dispatched scope. Only after both does the drawer close.
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scMenu_BACK", null)
                ScopeLauncher.launch(
                    CoroutineScope(Dispatchers.IO),
                    EventLogJob("scMenu_BACK", null, null)
                )
                FragmentNavigation.closeDrawer(payload as DrawerFragment)
            }
            7 -> {
                // Kinds 7, 8, 9 and 11 follow one pattern: an interstitial for a tracked placement
                // on the fragment's activity, with a back action built from that fragment.
                // requireActivity throws if the fragment is not attached.
                AdShower.show(
                    builder = AppTracker.placement("scLanguage_Back_CLICK", true).tracking().interstitial(),
                    activity = (payload as LanguageFrag).requireActivity(),
                    action = LanguageBackAction(payload as LanguageFrag, 0)
                )
            }
            8 -> {
                AdShower.show(
                    builder = AppTracker.placement("scPlayAudio/Video_Back_CLICK", true).tracking().interstitial(),
                    activity = (payload as Mp3PlayerFrag).requireActivity(),
                    action = Mp3BackAction(payload as Mp3PlayerFrag, 0),
                )
            }
            9 -> {
                AdShower.show(
                    builder = AppTracker.placement("scPlayAudio/Video_Back_CLICK", true).tracking().interstitial(),
                    activity = (payload as Mp4PlayerFrag).requireActivity(),
                    action = Mp4BackAction(payload as Mp4PlayerFrag, 0)
                )
            }
            11 -> {
                AdShower.show(
                    builder = AppTracker.placement("scAudioSave_Back_CLICK", true).tracking().interstitial(),
                    activity = (payload as VideoSaveFrag).requireActivity(),
                    action = VideoSaveBackAction(payload as VideoSaveFrag, 0)
                )
            }
            // The confirm callback runs only if set, but dismiss runs either way; kind 13 does the
            // same for the voice dialog.
            12 -> (payload as ConfirmDialog).run {
                onConfirm?.invoke()
                dismiss()
            }
            13 -> (payload as VoiceConfirmDialog).run {
                onConfirm?.invoke()
                dismiss()
            }
            14 -> (payload as ExportQualityFragment).run {
                dismiss()
            }
            15 -> {
                // Unlike the other ad branches, any Exception here is caught and only its stack
                // trace is printed, so a failure to show the ad never propagates.
                try {
                    AdShower.show(
                        builder = AppTracker.placement("scExit_Interstitial", true).interstitial(),
                        activity = (payload as OnBoardingActivity),
                        action = OnBoardingExitAction(payload as OnBoardingActivity, 0)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Same double logging as kind 6, then the premium activity finishes.
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scPremium_BACK", null)
                ScopeLauncher.launch(
                    CoroutineScope(Dispatchers.IO),
                    EventLogJob("scPremium_BACK", null, null)
                )
                (payload as PremiumActivity).finish()
            }
        }
    }
}
