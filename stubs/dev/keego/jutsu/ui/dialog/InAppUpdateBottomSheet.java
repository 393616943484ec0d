// Stand-in for the jutsu update library's bottom sheet: its two button actions (open the store page / close).
package dev.keego.jutsu.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import sheet.SheetDialog;

public final class InAppUpdateBottomSheet {
    private InAppUpdateBottomSheet() {
    }

    /** Update: opens this app's store page (the web page when no store app handles it), then closes the sheet. */
    public static void onPrimaryButtonClick(SheetDialog sheet, View view) {
        Context context = sheet.getContext();
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        sheet.dismiss();
    }

    /** Later: closes the sheet. */
    public static void onSecondaryButtonClick(SheetDialog sheet, View view) {
        sheet.dismiss();
    }
}
