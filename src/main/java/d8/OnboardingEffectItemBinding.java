package d8;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import android.widget.TextView;

/**
 * Binding of layout item_onboarding_voice_effect (iv, tv_1, tv_2), built by
 * OnboardingEffectAdapter; kind tells which item layout it was built from.
 */
public final class OnboardingEffectItemBinding implements ViewBinding {
    public final View root;
    public final View imageView;
    public final View titleView;
    public final View descriptionView;
    public final int kind;

    public OnboardingEffectItemBinding(ConstraintLayout root, ShapeableImageView imageView, TextView titleView, TextView descriptionView, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
