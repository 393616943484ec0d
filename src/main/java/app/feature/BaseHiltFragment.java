/*
 * Base fragment that lets a dependency-injection component reach the fragment through its context.
 * On attach it wraps the base context once in a FragmentComponentContextWrapper. On the first
 * attach only, it then fetches the component from a FragmentComponentHolder that is built lazily.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, so callers and inflated views
 * see the component-aware context. The ViewModel factory is also wrapped, through
 * ViewModelFactories.
 */
package app.feature;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseMainViewModel;
import base.BaseViewModel;
import base.BaseVoiceFragment;

import component.ComponentProvider;

import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityFrag;

import di.FragmentComponentContextWrapper;
import di.FragmentComponentHolder;

import guards.Guards;

import app.viewmodel.ViewModelFactories;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel, MVM extends BaseMainViewModel> extends BaseVoiceFragment<VB, VM, MVM> implements ComponentProvider {

    public FragmentComponentContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a holder that another
     * thread has fully built.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentComponentContextWrapper contextWrapper = this.componentContext;
        // Fails when a wrapper already exists over a different activity, as happens when a
        // retained fragment is reattached. A first attach, with no wrapper yet, always passes.
        Guards.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag limits the component lookup to once per instance, although both onAttach
        // overloads reach this code. The casts require this fragment to be a CelebrityFrag and the
        // component to be a CelebrityFragInjector.
        if (!this.injected) {
            this.injected = true;
            CelebrityFragInjector injector = (CelebrityFragInjector) generatedComponent();
            CelebrityFrag frag = (CelebrityFrag) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            CelebrityFragInjector injector = (CelebrityFragInjector) generatedComponent();
            CelebrityFrag frag = (CelebrityFrag) this;
            injector.getClass();
        }
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentComponentContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = com.bumptech.glide.e_2.D(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless the flag set in initContext is true. In
        // that case it returns the existing wrapper, or a new wrapper built over a null base.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        } else {
            initContext();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each building a holder.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
