// Stand-in for Hilt's FragmentContextWrapper (name used in app.hilt).
package app.hilt;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class FragmentComponentContextWrapper extends components.FragmentComponentContextWrapper {
    public FragmentComponentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public FragmentComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
