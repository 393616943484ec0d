// Stand-in for Hilt's FragmentContextWrapper: a context for a fragment whose layout inflater inflates through this context.
package components;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class FragmentComponentContextWrapper extends ContextWrapper {
    /**
     * This stub holds the fragment for the wrapper's whole life, while Hilt's wrapper drops it and
     * its inflaters once the fragment is destroyed.
     */
    public final Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public FragmentComponentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public FragmentComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
