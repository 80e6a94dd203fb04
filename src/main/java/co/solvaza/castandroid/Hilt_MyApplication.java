package co.solvaza.castandroid;

import androidx.annotation.CallSuper;

import co.solvaza.library.views.BaseApplication;

import unnamed.ApplicationInjector;
import unnamed.gr0;
import unnamed.nv;
import unnamed.wa;

public abstract class Hilt_MyApplication extends BaseApplication implements gr0 {
  public boolean injected = false;

  public final wa componentManager = new wa(new nv() {});

  @Override
  public final Object t() {
    return componentManager.t();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag makes injection run at most once. Injection finishes before super.onCreate(), so
    // the base class sees injected members.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.t()).inject((MyApplication) this);
    }
    super.onCreate();
  }
}
