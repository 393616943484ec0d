/*
 * Binds the video-save screen's layout to typed fields. inflate creates the layout's views and
 * then hands the root to bind. bind looks up the back image, the file-name text and the share
 * button by id, and returns a binding that holds them. If any of those children is absent, bind
 * stops and throws a NullPointerException naming that id's resource.
 */
package ea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

public final class VideoSaveFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final Button btnShare;

    private VideoSaveFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvFileName, @NonNull Button btnShare) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvFileName = tvFileName;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSaveFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and added to the parent afterwards. Inflating
        // with attach true would return the parent instead of the layout root, and bind would then
        // cast the parent to LinearLayout.
        View root = inflater.inflate(R.layout.video_save_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSaveFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this block leaves the missing
        // view's id for the error message below.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new VideoSaveFragmentBinding((LinearLayout) rootView, ivBack, tvFileName, btnShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
