// Stand-in for Hilt's FragmentContextWrapper under its obfuscated name.
package m7;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import components.FragmentComponentContextWrapper;

public class k_2 extends FragmentComponentContextWrapper {
    public k_2(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public k_2(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
