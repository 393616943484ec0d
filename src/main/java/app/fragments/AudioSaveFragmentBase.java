/*
 * Base class for the audio-save fragment. It hands out a context and a layout inflater wrapped in
 * FragmentComponentContextWrapper objects tied to this fragment, and builds its component holder
 * lazily. The first attach creates the wrapper and does a one-time component lookup; after that,
 * getContext returns the wrapper. View models come from a ViewModelFactories factory layered over
 * the default one.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseMainViewModel;
import base.BaseViewModel;
import base.BaseVoiceFragment;

import checks.StateChecks;

import components.FragmentComponentContextWrapper;
import components.FragmentComponentHolder;

import dev.keego.voice.changer.activitity.mainactivity.fragment.audiosave.AudioSaveFrag;

import injection.ComponentSource;

import app.viewmodel.ViewModelFactories;

public abstract class AudioSaveFragmentBase<VB extends ViewBinding, VM extends BaseViewModel, MVM extends BaseMainViewModel> extends BaseVoiceFragment<VB, VM, MVM> implements ComponentSource {
	/**
	 * Created once by initializeComponentContext and then reused by getContext; onAttach(Activity)
	 * checks the activity it resolves to.
	 */
	public FragmentComponentContextWrapper componentContext;
	public final Object componentLock = new Object();
	/**
	 * Set only together with the wrapper, from a call on the base context; while it is false,
	 * getContext returns null whenever the base context is null.
	 */
	public boolean disableGetContextFix;
	public volatile FragmentComponentHolder componentManager;
	public boolean injected = false;

	/**
	 * Double-checked creation: the volatile read skips the lock once the holder exists, and the
	 * second check under componentLock stops two racing threads from each building a holder.
	 */
	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentHolder(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return this.componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void initializeComponentContext() {
		// Runs only while no wrapper exists, so later calls keep the first wrapper and flag even
		// if the base context changes.
		if (this.componentContext == null) {
			Context context = super.getContext();
			this.componentContext = new FragmentComponentContextWrapper(context, this);
			this.disableGetContextFix = com.bumptech.glide.e_2.D(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		// The injected flag limits this lookup to whichever onAttach overload runs first; the
		// casts require the concrete fragment to be an AudioSaveFrag.
		if (!this.injected) {
			this.injected = true;
			AudioSaveFragInjector injector = (AudioSaveFragInjector) generatedComponent();
			AudioSaveFrag frag = (AudioSaveFrag) this;
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Each call clones the inflater with a new wrapper built from the inflater and this
		// fragment, not the cached componentContext.
		return onGetLayoutInflater.cloneInContext(new FragmentComponentContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentComponentContextWrapper fragmentComponentContextWrapper = this.componentContext;
		boolean sameActivity = false;
		// Passes when no wrapper exists yet or the wrapper resolves to this same activity;
		// attaching to a different activity hands false to checkState.
		if (fragmentComponentContextWrapper == null || FragmentComponentHolder.findActivity(fragmentComponentContextWrapper) == activity) {
			sameActivity = true;
		}
		StateChecks.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if (!this.injected) {
			this.injected = true;
			AudioSaveFragInjector injector = (AudioSaveFragInjector) generatedComponent();
			AudioSaveFrag frag = (AudioSaveFrag) this;
		}
	}
}
