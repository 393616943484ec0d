/*
 * Binds the ad_container layout by inflating it, optionally adding it to a parent, and looking up
 * its container frame. The lookup fails at once when that id is missing. The root view is cast to
 * FrameLayout, so the layout's root must be one.
 */
package adview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

/**
 * Binding of layout ad_container: a row frame holding the ad container.
 */
public final class AdContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private AdContainerBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static AdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the binding is always built the same way, then attaches by
        // hand; a true attachToParent with a null parent throws here.
        View root = inflater.inflate(R.layout.ad_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdContainerBinding bind(View rootView) {
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.container)));
        }
        // A layout root that is not a FrameLayout fails this cast with ClassCastException.
        return new AdContainerBinding((FrameLayout) rootView, container);
    }
}
