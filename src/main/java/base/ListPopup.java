package base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A focusable popup around a menu view, dismissed when the owning lifecycle is destroyed so it
 * never outlives its screen. It remembers where it was shown.
 */
public class ListPopup extends PopupWindow implements DefaultLifecycleObserver {
   /** The view the popup was last shown at; its screen is the one the menu acts for. */
   public View anchor;

   public ListPopup(Lifecycle lifecycle, View contentView, int width) {
      super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      if (lifecycle != null) {
         lifecycle.addObserver(this);
      }
   }

   @Override
   public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
      this.anchor = anchor;
      super.showAsDropDown(anchor, xoff, yoff, gravity);
   }

   @Override
   public void showAtLocation(View parent, int gravity, int x, int y) {
      this.anchor = parent;
      super.showAtLocation(parent, gravity, x, y);
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      owner.getLifecycle().removeObserver(this);
      dismiss();
   }
}
