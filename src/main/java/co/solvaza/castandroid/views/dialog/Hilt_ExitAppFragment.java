/*
 * Gives a dialog fragment dependency injection through a Hilt fragment component.
 * generatedComponent builds one component manager lazily under a lock and reuses it. Each onAttach
 * overload wraps the attached context once in componentContext and then calls inject, which fills
 * the fragment a single time. getContext and the layout inflater hand out Hilt-wrapped contexts,
 * and the view-model factory is wrapped so Hilt can supply view models.
 */
package co.solvaza.castandroid.views.dialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ExitAppFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads reach inject, and this flag turns every call after the first into a
     * no-op.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper is built only once, so later calls keep the first wrapper even if the base
     * context changes.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = componentContext;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // this same activity, so re-attaching the fragment to a new activity fails the check.
        boolean hasValidContext = wrapperContext == null
                || FragmentComponentManager.findActivity(wrapperContext) == activity;

        Preconditions.checkState(
                hasValidContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        Context wrapperContext = FragmentComponentManager.createContextWrapper(baseInflater, this);
        return LayoutInflater.from(wrapperContext);
    }

    @Override
    public Context getContext() {
        // Before attach, both values are null and null is returned. Once a wrapper exists, it is
        // returned from then on.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so injection has usually already run and the inject below returns early.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public void inject() {
        // The flag is set before the component call, so an injection that throws is not retried.
        // The cast requires this instance to be an ExitAppFragment.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) this.generatedComponent()).injectFragment((ExitAppFragment) this);
        }
    }
}
