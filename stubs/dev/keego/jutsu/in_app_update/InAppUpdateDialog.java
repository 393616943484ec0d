// Stand-in for the jutsu update library's dialog: Update / Later buttons; on dismiss it reports whether Update was chosen.
package dev.keego.jutsu.in_app_update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.update2.DialogDismissListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InAppUpdateDialog extends Dialog {
    private final Function1<? super Boolean, Unit> onResult;
    public boolean updateRequested;

    public InAppUpdateDialog(Context context, Function1<? super Boolean, Unit> onResult) {
        super(context);
        this.onResult = onResult;
        // The app's merged dismiss listener, kind 1, calls back into onDialogDismissed.
        setOnDismissListener(new DialogDismissListener(this, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        Button update = new Button(getContext());
        update.setText("Update");
        update.setOnClickListener(v -> {
            updateRequested = true;
            dismiss();
        });
        Button later = new Button(getContext());
        later.setText("Later");
        later.setOnClickListener(v -> dismiss());
        content.addView(update);
        content.addView(later);
        setContentView(content);
    }

    public static void onDialogDismissed(InAppUpdateDialog dialog, DialogInterface dialogInterface) {
        dialog.onResult.invoke(dialog.updateRequested);
    }
}
