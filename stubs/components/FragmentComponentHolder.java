// Stand-in for Hilt's FragmentComponentManager: creates a fragment's component once, from its host activity's component.
package components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import entrypoint.EntryPointResolver;

public class FragmentComponentHolder {
    private final Fragment fragment;
    private final Object lock = new Object();
    private volatile Object component;

    public FragmentComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // Unlike Hilt, which also checks that the host is a Hilt entry-point activity, this stub
        // checks only that the fragment is attached.
        FragmentComponentBuilder builder = (FragmentComponentBuilder) EntryPointResolver.resolve(FragmentComponentBuilder.class, activity);
        return builder.buildFragmentComponent(fragment);
    }

    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
