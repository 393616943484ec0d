/*
 * Holds the views of the My Work layout. inflate creates the layout and passes it to bind. bind
 * finds each required child by id in a fixed order and keeps it in a public final field. An
 * already inflated view can be passed to bind directly, and its root must be a LinearLayout,
 * because bind casts it. The first id without a matching view ends the lookup with an exception
 * that names that id.
 */
package dev.keego.voice.changer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.keego.voicechanger.voiceeffects.soundeffects.R;

/** View binding of layout/fragment_my_work.xml. */
public final class FragmentMyWorkBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView ivAddRecord;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final ImageView ivSelect;
   @NonNull
   public final LinearLayout llFunc;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView tvAll;
   @NonNull
   public final TextView tvDeleteSelected;
   @NonNull
   public final TextView tvEffect;
   @NonNull
   public final TextView tvRecord;

   /**
    * Private, so a binding exists only once bind has found every view.
    */
   private FragmentMyWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddRecord, @NonNull ImageView ivBack, @NonNull ImageView ivSelect, @NonNull LinearLayout llFunc, @NonNull RecyclerView recyclerView, @NonNull TextView tvAll, @NonNull TextView tvDeleteSelected, @NonNull TextView tvEffect, @NonNull TextView tvRecord) {
      this.rootView = rootView;
      this.ivAddRecord = ivAddRecord;
      this.ivBack = ivBack;
      this.ivSelect = ivSelect;
      this.llFunc = llFunc;
      this.recyclerView = recyclerView;
      this.tvAll = tvAll;
      this.tvDeleteSelected = tvDeleteSelected;
      this.tvEffect = tvEffect;
      this.tvRecord = tvRecord;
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
   public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching and then added by hand, so a non-null parent is required
      // whenever attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_my_work, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentMyWorkBinding bind(@NonNull View rootView) {
      // Holds the id of the current lookup, so after a break it names the view that was missing.
      int id;
      // Any missing view breaks out of this block; the return at its end runs only when all nine
      // views were found.
      missingId: {
         id = R.id.iv_add_record;
         // findChildViewById searches the root's descendants for the id.
         ImageView ivAddRecord = ViewBindings.findChildViewById(rootView, id);
         if (ivAddRecord == null) {
            break missingId;
         }
         id = R.id.iv_back;
         ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
         if (ivBack == null) {
            break missingId;
         }
         id = R.id.iv_select;
         ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
         if (ivSelect == null) {
            break missingId;
         }
         id = R.id.ll_func;
         // A LinearLayout child found by id; a view of another type under this id fails with a
         // cast error.
         LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
         if (llFunc == null) {
            break missingId;
         }
         id = R.id.recycler_view;
         // The list of this screen; its adapter is set by whoever uses the binding.
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.tv_all;
         TextView tvAll = ViewBindings.findChildViewById(rootView, id);
         if (tvAll == null) {
            break missingId;
         }
         id = R.id.tv_delete_selected;
         TextView tvDeleteSelected = ViewBindings.findChildViewById(rootView, id);
         if (tvDeleteSelected == null) {
            break missingId;
         }
         id = R.id.tv_effect;
         TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
         if (tvEffect == null) {
            break missingId;
         }
         id = R.id.tv_record;
         TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
         if (tvRecord == null) {
            break missingId;
         }
         // The root is cast to LinearLayout; a layout with a different root type throws
         // ClassCastException here.
         return new FragmentMyWorkBinding((LinearLayout) rootView, ivAddRecord, ivBack, ivSelect, llFunc, recyclerView, tvAll, tvDeleteSelected, tvEffect, tvRecord);
      }
      // getResourceName gives the full name, for example one ending in :id/tv_record when that
      // view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      // The exception text names the missing view's resource, so the failing layout is easy to
      // find.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
