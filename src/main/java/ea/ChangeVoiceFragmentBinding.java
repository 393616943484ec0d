/*
 * View binding for the change-voice layout: inflate creates the layout and passes it to bind,
 * which finds the volume icon, recycler view, save button and save container in that order,
 * throwing if any is missing.
 */
package ea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

public final class ChangeVoiceFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final FrameLayout saveContainer;

    private ChangeVoiceFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView volumeIcon, @NonNull RecyclerView recyclerView, @NonNull Button btnSave, @NonNull FrameLayout saveContainer) {
        this.rootView = rootView;
        this.volumeIcon = volumeIcon;
        this.recyclerView = recyclerView;
        this.btnSave = btnSave;
        this.saveContainer = saveContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root itself reaches bind; when attachToParent is true
        // it is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.change_voice_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeVoiceFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss; id keeps that miss, so the error
        // names only one view even if several are absent.
        missingId: {
            id = R.id.volumeIcon;
            ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.saveContainer;
            FrameLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
            if (saveContainer == null) {
                break missingId;
            }
            // Reached only when all four views are found; the root is cast to LinearLayout, so a
            // different root type throws ClassCastException.
            return new ChangeVoiceFragmentBinding((LinearLayout) rootView, volumeIcon, recyclerView, btnSave, saveContainer);
        }
        // getResourceName turns the numeric ID back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
