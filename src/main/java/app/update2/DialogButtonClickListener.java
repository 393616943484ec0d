/*
 * Routes a click on a bottom-sheet dialog's button to an action chosen by the integer id fixed at
 * construction, so one listener class can serve several buttons. Ids 0 and 1 both only dismiss the
 * dialog. Id 2 hands the dialog and the clicked view to the update sheet's primary-button handler,
 * and every other id goes to its secondary-button handler.
 */
package app.update2;

import sheet.SheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final SheetDialog dialog;

    public DialogButtonClickListener(SheetDialog sheetDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // There is no range check on the id. Unknown ids, negatives included, fall to the default
        // branch, so 3 or -1 runs the secondary handler instead of failing.
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "$this_apply");
                    this.dialog.dismiss();
                    return;
            case 1:
                SheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                    dialog.dismiss();
                    return;
            case 2:
                dev.keego.jutsu.ui.dialog.InAppUpdateBottomSheet.onPrimaryButtonClick(this.dialog, view);
                    return;
            default:
                dev.keego.jutsu.ui.dialog.InAppUpdateBottomSheet.onSecondaryButtonClick(this.dialog, view);
                return;
        }
    }

}
