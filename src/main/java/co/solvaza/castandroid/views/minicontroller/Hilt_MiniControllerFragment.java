/*
 * Base for the mini controller fragment, generic over its view binding T, which passes the binding
 * class to BaseFragment. It gives the fragment a Hilt component and component-backed contexts.
 * Attaching wraps the host context once and then injects once; the injected flag stops repeats
 * across the two onAttach overloads. getContext and the layout inflater expose wrapped contexts.
 * The component manager is created lazily under componentLock.
 */
package co.solvaza.castandroid.views.minicontroller;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import co.solvaza.castandroid.base.BaseFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.MiniControllerCallback;

public abstract class Hilt_MiniControllerFragment<T extends androidx.viewbinding.ViewBinding>
    extends BaseFragment<T>
    implements GeneratedComponentManager {
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock keeps a waiting thread from overwriting a manager that
        // was created while it was blocked.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
    }
  }

  public ContextWrapper contextWrapper;

  @Override
  public Context getContext() {
    // Returns null only while neither a base context nor a wrapper exists. After the first wrap,
    // the same wrapper is returned from then on.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater anew on each call instead of reusing contextWrapper, so inflated views
    // get a component-backed context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException-style failure if a retained instance is reattached to another
    // activity, because contextWrapper would still wrap the first one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  public boolean injected = false;

  public void inject() {
    // Set before binding, so a repeat call from the other onAttach overload does nothing.
    if (!injected) {
      injected = true;
      ((MiniControllerCallback) generatedComponent()).bindMiniControllerFragment(
          (MiniControllerFragment) this);
    }
  }

  public Hilt_MiniControllerFragment(java.lang.Class<T> bindingClass) {
    super(bindingClass);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }
}
