/*
 * Handles the two buttons of InAppUpdateLoadingDialog, choosing the action by the id given at
 * construction. Id 0 logs an update-click event to Firebase Analytics and through a log coroutine
 * on an IO-dispatcher scope, sets the dialog's updateRequested flag, and dismisses. Any other id
 * only dismisses, leaving updateRequested unchanged, so the dismiss callback reports false unless
 * update was pressed earlier.
 */
package app.update2;

import android.view.View;

import app.collect.AppContextProvider;

import kotlinx.coroutines.Dispatchers;

import app.coroutines.ScopeLauncher;

import kotlinx.coroutines.CoroutineScopeKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final  class UpdateDialogClickListener implements android.view.View.OnClickListener {
    public final InAppUpdateLoadingDialog dialog;

    public final int actionId;


    public UpdateDialogClickListener(InAppUpdateLoadingDialog inAppUpdateLoadingDialog, int actionId) {
        this.actionId = actionId;
        dialog = inAppUpdateLoadingDialog;
    }

    @Override
    public final void onClick(View view) {
        int actionId2 = actionId;
        InAppUpdateLoadingDialog inAppUpdateLoadingDialog = dialog;
        switch (actionId2) {
            case 0:
                Intrinsics.checkNotNullParameter(inAppUpdateLoadingDialog, "this$0");
                FirebaseAnalytics.getInstance(AppContextProvider.getContext()).logEvent("hk_app_update_click_update", null);
                ScopeLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ErrorLogContinuation("hk_app_update_click_update", null, null));
                // Set before dismiss, so the dismiss listener that hands this flag to onResult
                // reads true.
                inAppUpdateLoadingDialog.updateRequested = true;
                inAppUpdateLoadingDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(inAppUpdateLoadingDialog, "this$0");
                inAppUpdateLoadingDialog.dismiss();
                return;
        }
    }

}
