/*
 * Restyles the two export-quality items whenever it is invoked with a QualityEnum. The chosen item
 * gets the focused background, dark text and a checked box, while the other gets the unfocused
 * background, gray text and an unchecked box. invoke casts the value, create stores it in quality
 * on a fresh copy, and invokeSuspend reads it together with the owner's binding and resources.
 */
package v9;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import dev.keego.voice.changer.model.QualityEnum;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QualityStyleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object  quality;
    public final ExportQualityFragment owner;

    public QualityStyleUpdater(ExportQualityFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QualityStyleUpdater updater = new QualityStyleUpdater(owner, continuation);
        updater.quality = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Throws ClassCastException if the value is not a QualityEnum.
        QualityEnum qualityEnum = (QualityEnum) obj;
        QualityStyleUpdater updater = (QualityStyleUpdater) create(qualityEnum, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        QualityEnum qualityEnum = (QualityEnum) quality;
        ExportQualityFragment owner = this.owner;
        // requireContext throws IllegalStateException when the owner is not attached, so this must
        // run only while the fragment is attached.
        Context context = owner.requireContext();
        int i = R.drawable.bg_export_focused;
        Drawable drawable = ContextCompat.getDrawable(context, i);
        Context context2 = owner.requireContext();
        int i2 = R.drawable.bg_export_unfocused;
        Drawable drawable2 = ContextCompat.getDrawable(context2, i2);
        Context context3 = owner.requireContext();
        int i3 = R.color.Dark_blue_061423;
        ColorStateList colorStateList = ContextCompat.getColorStateList(context3, i3);
        Context context4 = owner.requireContext();
        int i4 = R.color.Blue_gray_566f8c;
        ColorStateList colorStateList2 = ContextCompat.getColorStateList(context4, i4);
        // A null quality makes this switch throw NullPointerException, and any enum value without
        // a case leaves all views unchanged.
        switch (qualityEnum) {
            case COMPRESSED:
                owner.getBinding().compressedTitle.setTextColor(colorStateList);
                owner.getBinding().compressedSubtitle.setTextColor(colorStateList);
                owner.getBinding().compressedItem.setBackground(drawable);
                // The box is checked only when it is not already checked; setChecked(true) on an
                // unchecked box fires its OnCheckedChangeListener, so any listener attached there
                // runs once per switch to this quality.
                if (!owner.getBinding().compressedCheck.isChecked()) {
                    owner.getBinding().compressedCheck.setChecked(true);
                }
                owner.getBinding().highQualityTitle.setTextColor(colorStateList2);
                owner.getBinding().highQualitySubtitle.setTextColor(colorStateList2);
                owner.getBinding().highQualityItem.setBackground(drawable2);
                // The other box is cleared without a guard; a listener that sees this uncheck gets
                // isChecked false, which QualityCheckListener ignores.
                owner.getBinding().highQualityCheck.setChecked(false);
                break;
            case HIGH_QUALITY:
                owner.getBinding().compressedTitle.setTextColor(colorStateList2);
                owner.getBinding().compressedSubtitle.setTextColor(colorStateList2);
                owner.getBinding().compressedItem.setBackground(drawable2);
                owner.getBinding().compressedCheck.setChecked(false);
                owner.getBinding().highQualityTitle.setTextColor(colorStateList);
                owner.getBinding().highQualitySubtitle.setTextColor(colorStateList);
                owner.getBinding().highQualityItem.setBackground(drawable);
                if (!owner.getBinding().highQualityCheck.isChecked()) {
                    owner.getBinding().highQualityCheck.setChecked(true);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
