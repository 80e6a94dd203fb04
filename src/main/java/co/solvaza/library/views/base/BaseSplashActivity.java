/*
 * Abstract CommonBaseActivity subclass with the same ViewBinding type parameter, whose onCreate
 * runs the base class setup before its own step.
 */
package co.solvaza.library.views.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class BaseSplashActivity<T extends ViewBinding> extends CommonBaseActivity<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }

    protected BaseSplashActivity() {
        super(null);
    }
}
