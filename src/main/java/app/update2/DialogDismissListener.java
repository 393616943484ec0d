/*
 * Handles a dialog's dismissal by the integer id set at construction. Id 0 reads the held dialog
 * as the update loading dialog and passes its updateRequested flag to that dialog's onResult
 * callback. Any other id forwards the dialog and interface to the update dialog's dismiss handler.
 */
package app.update2;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final int actionId;

    public final android.app.Dialog dialog;

    public DialogDismissListener(android.app.Dialog dialog2, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog2;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0:
                // The cast assumes id 0 is only paired with an InAppUpdateLoadingDialog; any other
                // dialog type here throws ClassCastException on dismiss.
                app.update2.InAppUpdateLoadingDialog loadingDialog = (app.update2.InAppUpdateLoadingDialog) this.dialog;
                Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
                loadingDialog.onResult.invoke(loadingDialog.updateRequested);
                return;
            default:
                dev.keego.jutsu.in_app_update.InAppUpdateDialog.onDialogDismissed((dev.keego.jutsu.in_app_update.InAppUpdateDialog) this.dialog, dialogInterface);
                return;
        }
    }
}
