/*
 * Base for the cast-device list shown as a bottom sheet, giving the fragment a Hilt component and
 * component-backed contexts. On attach, initializeComponentContext wraps the host context once,
 * then inject binds this fragment through the component. The injected flag keeps binding to a
 * single run. getContext and the layout inflater hand out wrapped contexts so lookups made through
 * them reach the component. The component manager is created lazily under componentLock.
 */
package co.solvaza.castandroid.views.main.listcastdevices;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ListCastDevicesCallback;

public abstract class Hilt_ListCastDevicesFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so a thread that waited does not replace a manager another
        // thread just stored.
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
    // Before attach both are null and null is returned. Once a wrapper exists it keeps being
    // returned, even if super.getContext() later becomes null.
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
    // A fresh wrapper around the inflater is built on every call; it is separate from the cached
    // contextWrapper.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a second attach brings a different activity than the one already wrapped, since
    // the cached wrapper would still point at the old one.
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
    // Both onAttach overloads call this. The flag turns every call after the first into a no-op,
    // so binding happens at most once per instance.
    if (!injected) {
      injected = true;
      ((ListCastDevicesCallback) generatedComponent()).bindCastDevicesFragment(
          (ListCastDevicesFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }
}
