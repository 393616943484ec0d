/*
 * Gives a recording fragment its dependency component and a context wrapper bound to that
 * component. Each attach builds the wrapper once through initComponentContext. The first attach
 * also fetches the component from generatedComponent and casts it to RecordCameraFragmentInjector.
 * getContext, the layout inflater and the ViewModel factory all go through that wrapper or
 * component, so the fragment's views and view models share one component. The component holder is
 * created lazily and shared across threads through a volatile field guarded by componentLock.
 */
package app.recording;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseMainViewModel;
import base.BaseViewModel;
import base.BaseVoiceFragment;
import app.check.Checks;
import app.component.GeneratedComponentManager;
import app.hilt.FragmentComponentContextWrapper;
import app.hilt.FragmentComponentHolder;
import app.viewmodel.ViewModelFactories;

public abstract class BaseHiltFragment<
        VB extends ViewBinding,
        VM extends BaseViewModel,
        MVM extends BaseMainViewModel>
        extends BaseVoiceFragment<VB, VM, MVM> implements GeneratedComponentManager {
    public volatile FragmentComponentHolder componentManager;

    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach always passes because componentContext is still null. A later attach
        // passes only if the activity found from the existing wrapper is this activity, because
        // the wrapper is never rebuilt.
        Checks.checkState(
                componentContext == null
                        || FragmentComponentHolder.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        // Injection runs only on the first attach.
        if (!injectInitialized) {
            injectInitialized = true;
            // Either cast throws ClassCastException if the component or this fragment is of
            // another type, so a subclass other than RecordCameraFragment fails here on its first
            // attach.
            RecordCameraFragmentInjector injector = (RecordCameraFragmentInjector) generatedComponent();
            RecordCameraFragment fragment = (RecordCameraFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection runs only on the first attach.
        if (!injectInitialized) {
            injectInitialized = true;
            RecordCameraFragmentInjector injector = (RecordCameraFragmentInjector) generatedComponent();
            RecordCameraFragment fragment = (RecordCameraFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile read skips the lock once the holder exists,
        // and the second check inside the lock stops two threads that both saw null from building
        // two holders.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    public FragmentComponentContextWrapper componentContext;
    public boolean injected;
    /**
     * injectInitialized guards the one-time component fetch in both onAttach overloads; injected
     * is set once, when the wrapper is built, from the base context.
     */
    public boolean injectInitialized = false;

    @Override
    public final android.content.Context getContext() {
        // With no base context this returns null unless injected was set true when the wrapper was
        // built; in that case the existing wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // The wrapper is built on the first call only, so later calls keep the wrapper around the
        // first base context.
        if (componentContext == null) {
            componentContext =
                    new FragmentComponentContextWrapper(super.getContext(), this);
            injected = com.bumptech.glide.e_2.D(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory lets view models requested from this fragment be created
        // through ViewModelFactories.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Wraps the inflater's context so that views inflated here see this fragment's component context. */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(
                new FragmentComponentContextWrapper(superLayoutInflater, this));
    }
}
