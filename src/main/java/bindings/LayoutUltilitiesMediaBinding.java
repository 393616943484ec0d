/*
 * Holds the option rows of a menu layout that has no variables or expressions. All of its binding
 * work is therefore a no-op, and bind reuses the instance already stored on the root's tag.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

/** Data binding of layout/layout_ultilities_media.xml, the more-options menu of a media row. */
public final class LayoutUltilitiesMediaBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout llChangeEffect;
   @NonNull
   public final LinearLayout llDelete;
   @NonNull
   public final LinearLayout llRename;
   @NonNull
   public final LinearLayout llSetAsRingtone;
   @NonNull
   public final LinearLayout llShare;

   private LayoutUltilitiesMediaBinding(Object bindingComponent, View root) {
      // The 0 means no observable fields are tracked, which matches onFieldChange always returning
      // false.
      super(bindingComponent, root, 0);
      this.llChangeEffect = root.findViewById(R.id.ll_change_effect);
      this.llDelete = root.findViewById(R.id.ll_delete);
      this.llRename = root.findViewById(R.id.ll_rename);
      this.llSetAsRingtone = root.findViewById(R.id.ll_set_as_ringtone);
      this.llShare = root.findViewById(R.id.ll_share);
      // Stores this binding on the root, so a later bind of the same view returns it instead of
      // building another.
      setRootTag(root);
   }

   @NonNull
   public static LayoutUltilitiesMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      View view = inflater.inflate(R.layout.layout_ultilities_media, root, attachToRoot);
      // When attached, inflate returns the parent, so the new menu view is the parent's last
      // child.
      return bind(attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
   }

   @NonNull
   public static LayoutUltilitiesMediaBinding bind(@NonNull View view) {
      Object existing = view.getTag(R.id.dataBinding);
      if (existing instanceof LayoutUltilitiesMediaBinding) {
         return (LayoutUltilitiesMediaBinding) existing;
      }
      return new LayoutUltilitiesMediaBinding(null, view);
   }

   @Override
   public void invalidateAll() {
   }

   @Override
   public boolean hasPendingBindings() {
      // Nothing can become pending, since there are no variables to change.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // The layout declares no variables.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * With no expressions in the layout, there is nothing to evaluate.
    */
   @Override
   protected void executeBindings() {
   }
}
