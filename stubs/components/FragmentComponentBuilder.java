// Stand-in for Hilt's FragmentComponentBuilderEntryPoint: the activity component builds each fragment's component.
package components;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder {
    Object buildFragmentComponent(Fragment fragment);
}
