// Stand-in for Hilt's FragmentComponentManager under its obfuscated name: a() is generatedComponent(), c() is findActivity().
package m7;

import android.content.Context;

import androidx.fragment.app.Fragment;

import components.FragmentComponentHolder;

public class h_2 extends FragmentComponentHolder {
    public h_2(Fragment fragment) {
        super(fragment);
    }

    public Object a() {
        return generatedComponent();
    }

    public static Context c(Context context) {
        return findActivity(context);
    }
}
