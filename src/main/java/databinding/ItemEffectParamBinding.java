/*
 * Gives typed access to one effect-parameter row: a name label and a slider under a LinearLayout
 * root. inflate creates the layout, and bind looks up the label and then the slider by id. It
 * builds the holder only when both exist and throws otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

public final class ItemEffectParamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvParamName;

    @NonNull
    public final Slider slider;

    private ItemEffectParamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvParamName, @NonNull Slider slider) {
        this.rootView = rootView;
        this.tvParamName = tvParamName;
        this.slider = slider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEffectParamBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_effect_param, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEffectParamBinding bind(@NonNull View rootView) {
        int id;
        // id holds the view being looked up, so a break leaves it naming the missing one; with
        // both views absent the message names tvParamName, as it is checked first.
        missingId: {
            id = R.id.tvParamName;
            TextView tvParamName = ViewBindings.findChildViewById(rootView, id);
            if (tvParamName == null) {
                break missingId;
            }
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other root type fails with
            // ClassCastException.
            return new ItemEffectParamBinding((LinearLayout) rootView, tvParamName, slider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
