// Stand-in for Hilt's FragmentComponentManager (name used in di).
package di;

import androidx.fragment.app.Fragment;

public class FragmentComponentHolder extends components.FragmentComponentHolder {
    public FragmentComponentHolder(Fragment fragment) {
        super(fragment);
    }
}
