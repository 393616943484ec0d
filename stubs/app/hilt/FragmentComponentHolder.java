// Stand-in for Hilt's FragmentComponentManager (name used in app.hilt).
package app.hilt;

import androidx.fragment.app.Fragment;

public class FragmentComponentHolder extends components.FragmentComponentHolder {
    public FragmentComponentHolder(Fragment fragment) {
        super(fragment);
    }

    public Object getComponent() {
        return generatedComponent();
    }
}
