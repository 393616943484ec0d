/*
 * Binds the root of select_file.xml and three children by id. inflate inflates without attaching,
 * optionally adds the root to parent and passes it to bind. bind looks up each child and throws if
 * any is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

/** View binding of layout/select_file.xml. include is the empty-list view. */
public final class SelectFileBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ViewBinding include;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final LinearLayout toolbar;

   /**
    * Private: only bind calls it, and only after all three views were found.
    */
   private SelectFileBinding(@NonNull LinearLayout rootView, @NonNull ViewBinding include,
         @NonNull RecyclerView recyclerView, @NonNull LinearLayout toolbar) {
      this.rootView = rootView;
      this.include = include;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SelectFileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflated with attachToParent false, so the returned view is the layout root, not
      // parent. With true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.select_file, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SelectFileBinding bind(@NonNull View rootView) {
      // id keeps the id last looked up, so after a break the error names the first missing view:
      // recycler_view if include was found but the list was not.
      int id;
      missingId: {
         id = R.id.include;
         View include = ViewBindings.findChildViewById(rootView, id);
         if (include == null) {
            break missingId;
         }
         id = R.id.recycler_view;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.toolbar;
         LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }
         // include is kept as a ViewBinding whose getRoot returns the found view. The root is cast
         // to LinearLayout, so binding a view of another type throws ClassCastException.
         return new SelectFileBinding((LinearLayout) rootView, () -> include, recyclerView, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
