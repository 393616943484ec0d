/*
 * Gives a fragment a lazily created component and a wrapped context, and runs a one-time injection
 * step when the fragment is attached. getContext, both onAttach overloads and initContext share
 * the single wrapper in componentContext, while a() builds the component manager once under lock.
 * Both onAttach overloads share the injected flag, so the step runs only once, whichever overload
 * the platform calls first.
 */
package v8;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseMainViewModel;
import base.BaseViewModel;
import base.BaseVoiceFragment;

import dev.keego.voice.changer.activitity.mainactivity.fragment.changevoice.ChangeVoiceFrag;

public abstract class HiltInjectedFragment <VB extends ViewBinding,
                                    VM extends BaseViewModel,
                                    MVM extends BaseMainViewModel>
                                    extends BaseVoiceFragment<VB,VM,MVM>
                                    implements o7.b_2 {

    public m7.k_2 componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in a() sees a manager that another thread has fully
     * published.
     */
    public volatile m7.h_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked locking: the common path skips the lock, and the second check inside it
        // stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new m7.h_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null only before any host context exists. Once disableGetContextFix is set, the
        // wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l7.d_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper only once, so later calls keep the first wrapper even if the host context
     * changes; onAttach(Activity) guards against that case.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext =
                    new m7.k_2(super.getContext(), this);
            disableGetContextFix = com.bumptech.glide.e_2.D(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;

            // Resolve the component as the injection entry point
            ChangeVoiceFragInjector entryPoint = (ChangeVoiceFragInjector) this.a();
            // These casts require this subclass to be a ChangeVoiceFrag and the component to
            // implement ChangeVoiceFragInjector, or attach fails with ClassCastException.
            ChangeVoiceFrag frag = (ChangeVoiceFrag) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, separate from componentContext.
        return result.cloneInContext(
                new m7.k_2(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m7.k_2 componentContext = this.componentContext;
        // Passes when no wrapper exists yet, or when the context m7.h_2.c takes from it is this
        // activity; a fragment reattached to a different activity fails here with the given
        // message.
        uc.g0_2.B(componentContext == null || m7.h_2.c(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContext();
        if (!injected) {
            injected = true;

            // Resolve the component as the injection entry point
            ChangeVoiceFragInjector entryPoint = (ChangeVoiceFragInjector) this.a();
            ChangeVoiceFrag frag = (ChangeVoiceFrag) this;
            entryPoint.getClass();
        }
    }
}
