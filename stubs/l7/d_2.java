// Stand-in for Hilt's DefaultViewModelFactories under its obfuscated name: a() is getFragmentFactory().
package l7;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;

public final class d_2 {
    private d_2() {
    }

    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return ViewModelFactories.createFactory(fragment, delegateFactory);
    }
}
