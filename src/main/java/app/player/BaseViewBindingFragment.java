/*
 * Base fragment that routes its context, layout inflater and ViewModel factory through wrappers
 * tied to this fragment. getContext and onGetLayoutInflater hand out k_2 wrappers instead of the
 * raw context or inflater, and getDefaultViewModelProviderFactory passes the framework's default
 * factory through l7.d_2.a. Each onAttach overload first builds the wrapped context and then, on
 * the first attach only, casts the result of a() to Mp3PlayerFragInjector. The Activity overload
 * also checks, through g0_2.B, that an existing wrapper still belongs to the activity being
 * attached.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseMainViewModel;
import base.BaseViewModel;
import base.BaseVoiceFragment;

import m7.h_2;
import m7.k_2;

import o7.b_2;

import uc.g0_2;

public abstract class BaseViewBindingFragment<VB extends ViewBinding, VM extends BaseViewModel, MVM extends BaseMainViewModel>
        extends BaseVoiceFragment<VB, VM, MVM>
        implements b_2 {
    /**
     * Built once by initInjectedContext around the base context present at that first call, and
     * never replaced afterwards.
     */
    public k_2 componentContext;
    /**
     * Lets getContext keep returning the wrapper after super.getContext() becomes null, as long as
     * com.bumptech.glide.e_2.D returned true for the base context.
     */
    public boolean contextInjected;
    /**
     * volatile so a thread that reads a non-null value outside the lock also sees a fully
     * constructed object.
     */
    public volatile h_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Lazily creates the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag was never set; in every
        // other case the wrapper is built if needed and returned instead of the raw context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            initInjectedContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l7.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjectedContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.getContext(), this);
            this.contextInjected = com.bumptech.glide.e_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjectedContext();
        // The injected flag makes the cast below run once, whichever onAttach overload comes
        // first; the cast throws if a() is not a Mp3PlayerFragInjector.
        if (!this.injected) {
            this.injected = true;
            ((Mp3PlayerFragInjector) a()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the inflater from super untouched and returns a copy whose context
        // is a new k_2 on every call.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet, or when h_2.c on the existing wrapper is this same
        // activity; it runs before initInjectedContext so it compares against the earlier attach.
        g0_2.B(contextWrapper == null || h_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjectedContext();
        if (!this.injected) {
            this.injected = true;
            ((Mp3PlayerFragInjector) a()).getClass();
        }
    }
}
