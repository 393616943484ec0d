/*
 * Holds the seven views of the MP3 player layout and keeps btnPlay's icon in step with one
 * boolean. setPlaying stores the value, raises bit 1 of mDirtyFlags and asks for a rebind; the
 * data-binding framework then runs executeBindings, which takes and clears the flags under the
 * lock and sets the icon only when that bit was set. The static inflate and bind build an instance
 * from the layout, and bind throws when a required view id is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

/**
 * Data binding of the MP3 player layout (fragment_mp3_player). Its variable playing shows the
 * play or the pause icon on btnPlay.
 */
public class FragmentMp3PlayerBinding extends ViewDataBinding {
    public final ImageView btnPlay;
    public final ImageView ivBack;
    public final ImageView ivDisc;
    public final Slider slider;
    public final TextView tvDuration;
    public final TextView tvPosition;
    public final TextView tvTitle;

    protected boolean mPlaying;
    /**
     * Starts at 1 so the first pass sets the icon even before setPlaying is called; zero means
     * nothing is pending.
     */
    private long mDirtyFlags = 1L;

    private FragmentMp3PlayerBinding(View root, ImageView btnPlay, ImageView ivBack, ImageView ivDisc, Slider slider,
                                        TextView tvDuration, TextView tvPosition, TextView tvTitle) {
        // No binding component and no observed fields (count 0), so onFieldChange never has
        // anything to handle.
        super((Object) null, root, 0);
        this.btnPlay = btnPlay;
        this.ivBack = ivBack;
        this.ivDisc = ivDisc;
        this.slider = slider;
        this.tvDuration = tvDuration;
        this.tvPosition = tvPosition;
        this.tvTitle = tvTitle;
        setRootTag(root);
        invalidateAll();
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        // The flag is raised under the same lock executeBindings takes, so a pass that is already
        // running either consumes it or leaves it for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so playing can be set only through setPlaying.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear in one locked step, so a flag raised while the icon is being set
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // true picks the platform pause drawable, false the play drawable.
            btnPlay.setImageResource(mPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    @Override
    public LinearLayout getRoot() {
        // The cast assumes the layout's root is a LinearLayout.
        return (LinearLayout) super.getRoot();
    }

    public static FragmentMp3PlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMp3PlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Attaching is done by hand after inflation; root must be non-null when attachToRoot is
        // true.
        View view = inflater.inflate(R.layout.fragment_mp3_player, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentMp3PlayerBinding bind(View view) {
        int id;
        // Each failed lookup breaks out with id still set to the missing view, so one throw site
        // reports it; views are checked in field order.
        missingId: {
            id = R.id.btn_play;
            ImageView btnPlay = ViewBindings.findChildViewById(view, id);
            if (btnPlay == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_disc;
            ImageView ivDisc = ViewBindings.findChildViewById(view, id);
            if (ivDisc == null) {
                break missingId;
            }
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(view, id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(view, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(view, id);
            if (tvPosition == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new FragmentMp3PlayerBinding(view, btnPlay, ivBack, ivDisc, slider, tvDuration, tvPosition, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
