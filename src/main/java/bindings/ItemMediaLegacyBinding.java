/*
 * Works like the radio-button row binding but expects a CheckBox at rb_select. inflate creates the
 * row and optionally attaches it, and bind resolves the four children by id, stopping at the first
 * one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

/** View binding of layout/item_media_legacy.xml. */
public final class ItemMediaLegacyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView imgMore;
   @NonNull
   public final CheckBox rbSelect;
   @NonNull
   public final TextView tvInfo;
   @NonNull
   public final TextView tvTitle;

   private ItemMediaLegacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore, @NonNull CheckBox rbSelect,
         @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.imgMore = imgMore;
      this.rbSelect = rbSelect;
      this.tvInfo = tvInfo;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemMediaLegacyBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout attributes from the XML get no params to apply to while
      // inflating.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMediaLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is not passed to the inflater; the addView below does the attaching, so
      // bind always receives the row root.
      View root = inflater.inflate(R.layout.item_media_legacy, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemMediaLegacyBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block sends any missing child to one shared error path.
      missingId: {
         id = R.id.img_more;
         ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
         if (imgMore == null) {
            break missingId;
         }
         id = R.id.rb_select;
         // The view at rb_select is typed CheckBox here, so the layout must put a CheckBox or a
         // subclass of it there.
         CheckBox rbSelect = ViewBindings.findChildViewById(rootView, id);
         if (rbSelect == null) {
            break missingId;
         }
         id = R.id.tv_info;
         TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
         if (tvInfo == null) {
            break missingId;
         }
         id = R.id.tv_title;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }
         // Reached only when all four views were found.
         return new ItemMediaLegacyBinding((LinearLayout) rootView, imgMore, rbSelect, tvInfo, tvTitle);
      }
      // getResourceName gives the full package:id/name form of whichever lookup failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
