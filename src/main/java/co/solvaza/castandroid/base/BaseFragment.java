/*
 * Generic base fragment that passes the view binding class on to CommonBaseFragment and adds
 * nothing else.
 */
package co.solvaza.castandroid.base;

import androidx.viewbinding.ViewBinding;

import co.solvaza.library.views.base.CommonBaseFragment;

public abstract class BaseFragment<T extends ViewBinding> extends CommonBaseFragment<T> {
    public BaseFragment(Class<T> clazz) {
        super(clazz);
    }
}
