/*
 * Wraps the reset icon and list of the adjustment item layout. With no variables, its binding
 * cycle only raises and clears one dirty flag. inflate and bind go through DataBindingUtil with
 * the default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

/**
 * Data binding of layout item_adjustment_par (no variables).
 */
public class ItemAdjustmentParBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final RecyclerView recyclerView;

    private boolean dirty;

    public ItemAdjustmentParBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.ivReset = root.findViewById(R.id.ivReset);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // Clears the root's tag before setRootTag stores this binding on it, so the root view
        // later maps back to this binding.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to set, so a pass only clears the flag that invalidateAll raised.
        synchronized (this) {
            dirty = false;
        }
    }

    @NonNull
    public static ItemAdjustmentParBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through, so DataBindingUtil does the attaching rather than this
        // method.
        return DataBindingUtil.inflate(inflater, R.layout.item_adjustment_par, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdjustmentParBinding bind(@NonNull View view) {
        // The layout id tells the data-binding lookup which binding to build for view; the cast
        // assumes it yields this class.
        return (ItemAdjustmentParBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_adjustment_par);
    }
}
