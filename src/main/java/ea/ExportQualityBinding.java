/*
 * View binding for the export-quality layout, which holds a compressed group and a high-quality
 * group, each an item with title, subtitle and checkbox, plus an OK button. inflate passes the new
 * layout to bind, which collects the nine views or throws naming the first one missing.
 */
package ea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

public final class ExportQualityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Views of the compressed group; the four high-quality fields below mirror them one for one.
     */
    @NonNull
    public final LinearLayout compressedItem;

    @NonNull
    public final TextView compressedTitle;

    @NonNull
    public final TextView compressedSubtitle;

    @NonNull
    public final CheckBox compressedCheck;

    @NonNull
    public final LinearLayout highQualityItem;

    @NonNull
    public final TextView highQualityTitle;

    @NonNull
    public final TextView highQualitySubtitle;

    @NonNull
    public final CheckBox highQualityCheck;

    @NonNull
    public final Button btnOk;

    private ExportQualityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout compressedItem, @NonNull TextView compressedTitle, @NonNull TextView compressedSubtitle, @NonNull CheckBox compressedCheck, @NonNull LinearLayout highQualityItem, @NonNull TextView highQualityTitle, @NonNull TextView highQualitySubtitle, @NonNull CheckBox highQualityCheck, @NonNull Button btnOk) {
        this.rootView = rootView;
        this.compressedItem = compressedItem;
        this.compressedTitle = compressedTitle;
        this.compressedSubtitle = compressedSubtitle;
        this.compressedCheck = compressedCheck;
        this.highQualityItem = highQualityItem;
        this.highQualityTitle = highQualityTitle;
        this.highQualitySubtitle = highQualitySubtitle;
        this.highQualityCheck = highQualityCheck;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExportQualityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so its own root reaches bind; attaching happens
        // after, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.export_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportQualityBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run from compressedItem to btnOk; id always holds the current one, so the
        // first absent view ends the block and is reported. For example, if only highQualityCheck
        // is missing, the first seven lookups succeed and the message names highQualityCheck.
        missingId: {
            id = R.id.compressedItem;
            LinearLayout compressedItem = ViewBindings.findChildViewById(rootView, id);
            if (compressedItem == null) {
                break missingId;
            }
            id = R.id.compressedTitle;
            TextView compressedTitle = ViewBindings.findChildViewById(rootView, id);
            if (compressedTitle == null) {
                break missingId;
            }
            id = R.id.compressedSubtitle;
            TextView compressedSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (compressedSubtitle == null) {
                break missingId;
            }
            id = R.id.compressedCheck;
            CheckBox compressedCheck = ViewBindings.findChildViewById(rootView, id);
            if (compressedCheck == null) {
                break missingId;
            }
            id = R.id.highQualityItem;
            LinearLayout highQualityItem = ViewBindings.findChildViewById(rootView, id);
            if (highQualityItem == null) {
                break missingId;
            }
            id = R.id.highQualityTitle;
            TextView highQualityTitle = ViewBindings.findChildViewById(rootView, id);
            if (highQualityTitle == null) {
                break missingId;
            }
            id = R.id.highQualitySubtitle;
            TextView highQualitySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (highQualitySubtitle == null) {
                break missingId;
            }
            id = R.id.highQualityCheck;
            CheckBox highQualityCheck = ViewBindings.findChildViewById(rootView, id);
            if (highQualityCheck == null) {
                break missingId;
            }
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            // All nine views exist here; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new ExportQualityBinding((LinearLayout) rootView, compressedItem, compressedTitle, compressedSubtitle, compressedCheck, highQualityItem, highQualityTitle, highQualitySubtitle, highQualityCheck, btnOk);
        }
        // The numeric ID is mapped back to its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks any bound view fail at bind time rather than
        // leave a null field behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
