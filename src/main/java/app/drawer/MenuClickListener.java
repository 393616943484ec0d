/*
 * Handles clicks on drawer menu entries for one DrawerFragment, with index choosing the entry.
 * Indexes 0 to 4 each log an analytics event and launch a matching log job on a new IO scope with
 * the same event name. They then open premium, show the how-to dialog, go to language, open rating
 * or go to settings. Any other index runs the fragment's menu action.
 */
package app.drawer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import dev.keego.voice.changer.activitity.mainactivity.fragment.drawer.DrawerFragment;
import dev.keego.voice.changer.activitity.premium.PremiumActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.Dispatchers;

import common.Guards;

import dialogs.HowToUseDialog;

import app.coroutines.ScopeLauncher;

import prefs.ActionLambda;

import rating.RateUtils;

import kotlinx.coroutines.CoroutineScopeKt;

import app.collect.AppContextProvider;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener does the same action on every click.
     */
    public final int index;
    public final DrawerFragment fragment;

    public MenuClickListener(DrawerFragment drawerFragment, int index) {
        this.index = index;
        this.fragment = drawerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DrawerFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                Guards.requireNotNullParam(fragment, "this$0");
                // The analytics event is sent before the action, so it is recorded even if the
                // action that follows throws.
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scMenu_CLICK_Premium", null);
                // A new standalone IO scope per click keeps the log write off the main thread and
                // not tied to the fragment's lifecycle, so leaving the screen does not cancel it.
                ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new PurchaseLogJob("scMenu_CLICK_Premium", null, null));
                Context context = fragment.getContext();
                fragment.startActivity(new Intent(context, PremiumActivity.class));
                break;

            case 1:
                Guards.requireNotNullParam(fragment, "this$0");
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scMenu_CLICK_HowToUse", null);
                ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ActionLogJob("scMenu_CLICK_HowToUse", null, null));
                HowToUseDialog dialog = new HowToUseDialog(0);
                // The child fragment manager makes the dialog belong to this fragment; the dialog
                // class's simple name serves as its tag.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Guards.requireNotNullValue(childFragmentManager, "childFragmentManager");
                Guards.showDialog(dialog, childFragmentManager, HowToUseDialog.class.getSimpleName());
                break;

            case 2:
                Guards.requireNotNullParam(fragment, "this$0");
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scMenu_CLICK_Language", null);
                ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ScreenLogJob("scMenu_CLICK_Language", null, null));
                Guards.navigate(fragment, R.id.languageFrag, null, 6);
                break;

            case 3:
                Guards.requireNotNullParam(fragment, "this$0");
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scMenu_CLICK_RateUs", null);
                ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ClickLogJob("scMenu_CLICK_RateUs", null, null));
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // rather than returning null.
                FragmentActivity requireActivity = fragment.requireActivity();
                Guards.requireNotNullValue(requireActivity, "requireActivity()");
                RateUtils.openRate(requireActivity, true);
                break;

            case 4:
                Guards.requireNotNullParam(fragment, "this$0");
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("scMenu_CLICK_Setting", null);
                ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new StateLogJob("scMenu_CLICK_Setting", null, null));
                Guards.navigate(fragment, R.id.settingFrag, null, 6);
                break;

            default:
                Guards.requireNotNullParam(fragment, "this$0");
                ((ActionLambda) fragment.getMenuAction()).invoke();
                break;
        }
    }
}
