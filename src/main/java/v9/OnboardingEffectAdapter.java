/*
 * Shows three fixed onboarding pages, each an image with a title and a description.
 * onCreateViewHolder inflates the item layout and builds its binding by looking up three child
 * views. onBindViewHolder uses the position as an index into three parallel resource-id lists to
 * fill that binding, loading the image with Glide.
 */
package v9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

import d8.OnboardingEffectItemBinding;

import java.util.List;

import app.collect.AppContextProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingEffectAdapter extends RecyclerView.Adapter {
    /**
     * titles, descriptions and images are indexed together by position, so all three must keep the
     * same length and order.
     */
    public final List titles = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.onboarding_voiceeffect_title1), Integer.valueOf(R.string.onboarding_voiceeffect_title2), Integer.valueOf(R.string.onboarding_voiceeffect_title3)});
    public final List descriptions = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.onboarding_voiceeffect_desc1), Integer.valueOf(R.string.onboarding_voiceeffect_desc2), Integer.valueOf(R.string.onboarding_voiceeffect_desc3)});
    public final List images = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.bg_onboarding_voiceeffect_1), Integer.valueOf(R.drawable.bg_onboarding_voiceeffect_2), Integer.valueOf(R.drawable.bg_onboarding_voiceeffect_3)});

    @Override
    public final int getItemCount() {
        // Fixed at 3 to match the three lists; a larger count would make onBindViewHolder throw
        // IndexOutOfBoundsException at position 3.
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder viewHolder = (EffectViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        OnboardingEffectItemBinding binding = viewHolder.binding;
        View view;
        // Both branches yield the root, and that view is used only for its context when loading
        // the image.
        switch (binding.kind) {
            case 0:
                view = (ConstraintLayout) binding.root;
                break;
            default:
                view = (ConstraintLayout) binding.root;
                break;
        }
        Glide.with(view.getContext()).load((Integer) images.get(position)).into((ShapeableImageView) binding.imageView);
        ((TextView) binding.titleView).setText(AppContextProvider.getContext().getText(((Number) titles.get(position)).intValue()));
        ((TextView) binding.descriptionView).setText(AppContextProvider.getContext().getText(((Number) descriptions.get(position)).intValue()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding_voice_effect, parent, false);
        // id always holds the last id looked up, so the exception below names the first missing
        // view; for example, a missing tv_1 leaves id at R.id.tv_1.
        int id = R.id.iv;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_1;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = R.id.tv_2;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
                if (descriptionView != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    OnboardingEffectItemBinding binding = new OnboardingEffectItemBinding(layout, imageView, titleView, descriptionView, 2);
                    return new EffectViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
