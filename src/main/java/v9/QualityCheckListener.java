/*
 * Turns a compound button becoming checked into an export quality on the owning fragment; one
 * class serves both buttons, told apart by mode.
 */
package v9;

import android.widget.CompoundButton;

import dev.keego.voice.changer.model.QualityEnum;
import kotlin.jvm.internal.Intrinsics;

public final class QualityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ExportQualityFragment owner;

    public QualityCheckListener(ExportQualityFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        ExportQualityFragment owner = this.owner;
        // Mode 0 selects COMPRESSED, and any other mode selects HIGH_QUALITY. An uncheck event
        // never writes to qualityState, so the state changes only when a button becomes checked.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (isChecked) {
                    owner.qualityState.setValue(QualityEnum.COMPRESSED);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (isChecked) {
                    owner.qualityState.setValue(QualityEnum.HIGH_QUALITY);
                    return;
                }
                return;
        }
    }
}
