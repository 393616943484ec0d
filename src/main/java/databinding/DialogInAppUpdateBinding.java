/*
 * Looks up the four views of the update dialog layout by id and holds them as typed fields.
 * inflate creates the layout and hands it to bind, which checks each required id in a fixed order.
 * It builds the holder only when all four are found and otherwise throws, naming the first missing
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

/**
 * View binding of layout dialog_in_app_update (the views the update dialog uses).
 */
public final class DialogInAppUpdateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton btnLater;
    public final AppCompatButton btnSubmit;
    public final AppCompatTextView tvFeature;
    public final AppCompatTextView tvVersion;

    public DialogInAppUpdateBinding(ConstraintLayout rootView, AppCompatButton btnLater, AppCompatButton btnSubmit,
            AppCompatTextView tvFeature, AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnSubmit = btnSubmit;
        this.tvFeature = tvFeature;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and stays detached.
     */
    public static DialogInAppUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogInAppUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true and then adds the root by
        // hand, so the parent still supplies layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_in_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogInAppUpdateBinding bind(View rootView) {
        // id always holds the id being checked, so after a failed lookup it names the missing
        // view.
        int id = R.id.btnLater;
        AppCompatButton btnLater = ViewBindings.findChildViewById(rootView, id);
        if (btnLater != null) {
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.tvFeature;
                AppCompatTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
                if (tvFeature != null) {
                    id = R.id.tv_version;
                    AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                    if (tvVersion != null) {
                        return new DialogInAppUpdateBinding((ConstraintLayout) rootView, btnLater, btnSubmit,
                                tvFeature, tvVersion);
                    }
                }
            }
        }
        // Resolves the numeric id of the first missing view to its resource name for the message;
        // the check order is btnLater, btnSubmit, tvFeature, tv_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
