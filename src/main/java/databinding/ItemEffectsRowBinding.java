/*
 * Wraps the effects row layout, whose root is its one TextView, so no child lookup is needed and
 * bind cannot fail for a missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

public final class ItemEffectsRowBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    private ItemEffectsRowBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEffectsRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_effects_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEffectsRowBinding bind(@NonNull View rootView) {
        // Root and tvName are the same view; the only check made is the cast, which throws
        // ClassCastException if view is not a TextView.
        return new ItemEffectsRowBinding((TextView) rootView, (TextView) rootView);
    }
}
