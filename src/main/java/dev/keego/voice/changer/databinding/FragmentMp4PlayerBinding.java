/*
 * Holds the views of the MP4 player layout. inflate creates the layout and passes it to bind. bind
 * looks up each required child by id in a fixed order and stores it in a final field for direct
 * access. bind also accepts a view that is already inflated, and the layout's root must be a
 * LinearLayout because bind casts it. The first child that is not found stops the lookup, and its
 * resource name goes into the thrown exception.
 */
package dev.keego.voice.changer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

/** View binding of layout/fragment_mp4_player.xml. */
public final class FragmentMp4PlayerBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final ImageView ivPlay;
   @NonNull
   public final ImageView ivShare;
   @NonNull
   public final ImageView ivVolume;
   @NonNull
   public final Slider slider;
   @NonNull
   public final SurfaceView surfaceView;
   @NonNull
   public final TextView tvDuration;
   @NonNull
   public final TextView tvPosition;
   @NonNull
   public final TextView tvTitle;

   /**
    * Private, so a binding can be obtained only through inflate or bind, which check that every
    * view is present first.
    */
   private FragmentMp4PlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull ImageView ivVolume, @NonNull Slider slider, @NonNull SurfaceView surfaceView, @NonNull TextView tvDuration, @NonNull TextView tvPosition, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.ivPlay = ivPlay;
      this.ivShare = ivShare;
      this.ivVolume = ivVolume;
      this.slider = slider;
      this.surfaceView = surfaceView;
      this.tvDuration = tvDuration;
      this.tvPosition = tvPosition;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Gives a view with no parent.
    */
   @NonNull
   public static FragmentMp4PlayerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMp4PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated detached and then added by hand, so a non-null parent is
      // required whenever attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_mp4_player, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentMp4PlayerBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // missing.
      int id;
      // Any null lookup breaks out of this block to the error path; reaching the return means all
      // nine views were found.
      missingId: {
         id = R.id.iv_back;
         // findChildViewById searches the root's descendants for the id.
         ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
         if (ivBack == null) {
            break missingId;
         }
         id = R.id.iv_play;
         ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
         if (ivPlay == null) {
            break missingId;
         }
         id = R.id.iv_share;
         ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
         if (ivShare == null) {
            break missingId;
         }
         id = R.id.iv_volume;
         ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
         if (ivVolume == null) {
            break missingId;
         }
         id = R.id.slider;
         // The generic lookup returns the variable's declared type, so a view of another type
         // under this id fails with a cast error.
         Slider slider = ViewBindings.findChildViewById(rootView, id);
         if (slider == null) {
            break missingId;
         }
         id = R.id.surface_view;
         // The player draws video into this surface.
         SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
         if (surfaceView == null) {
            break missingId;
         }
         id = R.id.tv_duration;
         TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
         if (tvDuration == null) {
            break missingId;
         }
         id = R.id.tv_position;
         TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
         if (tvPosition == null) {
            break missingId;
         }
         id = R.id.tv_title;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }
         // The root is cast to LinearLayout; a layout with a different root type throws
         // ClassCastException here.
         return new FragmentMp4PlayerBinding((LinearLayout) rootView, ivBack, ivPlay, ivShare, ivVolume, slider, surfaceView, tvDuration, tvPosition, tvTitle);
      }
      // getResourceName gives the full name, for example one ending in :id/tv_title when the title
      // view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      // The exception names the missing view, so the failing layout is easy to find.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
